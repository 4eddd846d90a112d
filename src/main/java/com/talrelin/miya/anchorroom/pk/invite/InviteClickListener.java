/*
 * Handles a row's invite button. When the room's chair collection is non-null and non-empty and
 * the anchor's mic is on, it posts a PkInviteEvent for the current room targeting the row's uid
 * with flag 0. With the mic off, it shows a dialog whose confirm posts an OpenAudioEvent carrying
 * that uid. A null or empty chair collection makes the click do nothing.
 */
package com.talrelin.miya.anchorroom.pk.invite;

import android.view.View;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.widgets.dialog.CommonTipsDialog;
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.PkRoomMessages.PkInviteItem;

import java.util.Collection;

final class InviteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        IRoomSession roomSession = ServiceLocator2.get(IRoomService.class).getRoomSession();
        Collection<ChairBean> chairBeans = roomSession.getChairsInfo().getChairBeans();
        if (chairBeans != null && !chairBeans.isEmpty()) {
            // Mic state comes from the session's master info; only a true isSpeakOnOff lets the
            // invite go out, and the return skips the dialog.
            MasterInfo masterInfo = ServiceLocator2.get(IRoomService.class).getRoomSession().getMasterInfo();
            if (masterInfo.isSpeakOnOff()) {
                RoomBaseInfo roomBaseInfo = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
                CoreEventBus.post(new PkInviteEvent(roomBaseInfo.getRoomId(), item.uid, "", 0));
                return;
            }
            CommonTipsDialog commonTipsDialog = new CommonTipsDialog();
            commonTipsDialog.setContent("", "发起PK需要保证您的麦克风为开启状态", "取消", "开启麦克风", null);
            commonTipsDialog.setConfirmListener(new CommonTipsDialog.ConfirmListener<String>() {
                @Override
                public void onConfirm(String str) {
                    CoreEventBus.post(new RoomEvent.OpenAudioEvent(Long.valueOf(item.uid)));
                }
            });
            commonTipsDialog.showDialog();
        }
    }

    /**
     * Row item captured at bind time; its uid is both the invite target and the uid in the
     * OpenAudioEvent.
     */
    final PkInviteItem item;

    InviteClickListener(PkInviteItem pkInviteItem) {
        this.item = pkInviteItem;
    }
}
