/*
 * Receives game and room events on the main thread through greenrobot EventBus subscriptions and
 * forwards the talk permission and keyboard visibility flags to the attached RoomInputCallback.
 * Events arriving while no view is attached are dropped.
 */
package com.vellara.app.room.dialog;

import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomInputPresenter extends BasePresenter<RoomInputCallback> {

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onCanTalkChanged(GameEvent.OnCalTalkChanged event) {
        // With no attached view the event is skipped.
        RoomInputCallback view = this.getView();
        if (view != null) {
            view.setCanTalk(event.getCanTalk());
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onKeyboardEvent(RoomEvent.OnRoomKeyBoardEvent event) {
        RoomInputCallback view = this.getView();
        if (view != null) {
            view.setKeyboardShown(event.isShow);
        }

    }
}
