/*
 * Starts a random PK match. When the room's chair collection is non-null and non-empty and the
 * anchor's mic is on, it posts a PkInviteEvent for the current room with target uid 0 and flag 1.
 * With the mic off, it shows the same mic dialog as a row invite, confirmed through
 * OpenAudioCallback. A null or empty chair collection makes the click do nothing.
 */
package com.talrelin.miya.anchorroom.pk.invite;

import android.view.View;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.widgets.dialog.CommonTipsDialog;
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import java.util.Collection;

/**
 * 发起pk随机匹配
 */
final class RandomMatchClickListener implements View.OnClickListener {
    /**
     * The class has no fields, so this single instance serves every screen that uses it.
     */
    public static final RandomMatchClickListener instance = new RandomMatchClickListener();

    @Override
    public final void onClick(View view) {
        IRoomSession roomSession = ServiceLocator2.get(IRoomService.class).getRoomSession();
        Collection<ChairBean> chairBeans = roomSession.getChairsInfo().getChairBeans();
        if (chairBeans != null && !chairBeans.isEmpty()) {
            MasterInfo masterInfo = ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo();
            if (masterInfo.isSpeakOnOff()) {
                RoomBaseInfo roomBaseInfo = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
                // Target uid 0 and flag 1 are the same values sendInvite posts when no uid is
                // selected.
                CoreEventBus.post(new PkInviteEvent(roomBaseInfo.getRoomId(), 0L, "", 1));
                return;
            }
            CommonTipsDialog commonTipsDialog = new CommonTipsDialog();
            commonTipsDialog.setContent("", "发起PK需要保证您的麦克风为开启状态", "取消", "开启麦克风", null);
            commonTipsDialog.setConfirmListener(new OpenAudioCallback());
            commonTipsDialog.showDialog();
        }
    }
}
