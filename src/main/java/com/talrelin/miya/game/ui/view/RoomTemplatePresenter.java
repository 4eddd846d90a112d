/*
 * Turns the outcome of a room-pattern change into calls on the GameActionListener, on the main
 * thread: a failure event calls onCancel and a success event calls onStart. Both handlers skip the
 * call when no view is attached.
 */
package com.talrelin.miya.game.ui.view;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomTemplatePresenter extends BasePresenter<GameActionListener> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomTemplateChangeFail(RoomEvent.OnChangeRoomPatternFail onChangeRoomPatternFail) {
        GameActionListener gameActionListener = getView();
        if (gameActionListener != null) {
            gameActionListener.onCancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomTemplateChangeSuccess(RoomEvent.OnChangeRoomPatternSuccess onChangeRoomPatternSuccess) {
        GameActionListener gameActionListener = getView();
        if (gameActionListener != null) {
            gameActionListener.onStart();
        }
    }
}
