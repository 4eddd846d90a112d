/*
 * Relays two kinds of event-bus event to the attached entrance view on the main thread. A player
 * entering the room is passed straight on. An intimate chair notify is first copied field by field
 * into a NoticeBean. Both handlers do nothing while no view is attached.
 */
package com.vellara.app.widgets.roomjoinanimationview;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.common.data.notice.NoticeBean;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.ChairMessages;

/**
 * Hands the room's entrances and its intimate notices (all but type 2000, which has no top notice)
 * to the entrance view.
 */
public class RoomJoinPresenter extends MvpPresenter<JoinAnimationContract> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerEnter(RoomEvent.OnPlayerEnter event) {
        // getView() can be null before the view attaches or after it detaches, and the event is
        // then dropped.
        JoinAnimationContract view = getView();
        if (view != null) {
            view.onPlayerChanged(event.getPlayerEnter().player);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntimate(IntimateEvent.IntimateChairEvent event) {
        ChairMessages.ChairNotify data = event.getData();
        JoinAnimationContract view = getView();
        if (view == null || data == null || data.type == 2000) {
            return;
        }
        // A new NoticeBean is built for each event and handed to the view.
        NoticeBean notice = new NoticeBean();
        notice.setType(data.type);
        notice.setOneId(data.oneId);
        notice.setTwoId(data.twoId);
        notice.setOneName(data.oneName);
        notice.setTwiName(data.twoName);
        notice.setPublicText(data.publicText);
        view.onNoticeReceived(notice);
    }
}
