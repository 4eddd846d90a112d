/*
 * Turns room keyboard events into calls on the countdown listener: a shown keyboard with a
 * positive height is passed on as that height, and every other event ends in onFinish.
 */
package com.talrelin.miya.game.presenter;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.talrelin.miya.game.ui.view.CountdownListener;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class RoomKeyboardPresenter extends BasePresenter<CountdownListener> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onKeyBoardShow(RoomEvent.OnRoomKeyBoardEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A shown event that reports height 0 takes the onFinish path too, the same as a hidden
        // keyboard.
        if (event.isShow && event.keyBoardHeight > 0) {
            CountdownListener view = getView();
            if (view != null) {
                view.onCountdown(event.keyBoardHeight);
            }
            return;
        }
        CountdownListener view2 = getView();
        if (view2 != null) {
            view2.onFinish();
        }
    }
}
