/*
 * EventBus subscriber that delivers on the main thread and forwards an account-change event to the
 * view as onRoomIdChanged(niceId, playerId). A null event is skipped, and so is the case when no
 * view is attached.
 */
package com.vellara.app.hall.hall.room;

import com.garradex.miya.service.user.event.UserEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallRoomPresenter extends BasePresenter<HallRoomView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(UserEvent.setUseGoodAccount setGoodAccount) {
        if (null != setGoodAccount && getView() != null) {
            getView().onRoomIdChanged(setGoodAccount.getNiceId(), setGoodAccount.getPlayerId());
        }
    }
}
