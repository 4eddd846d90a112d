/*
 * Relays to the attached StateListener whether the room input dialog is shown, as the room event
 * reports it, with the handler run on the main thread.
 */
package com.talrelin.miya.game.presenter;

import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.talrelin.miya.game.ui.view.StateListener;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * 用于监听输入框状态改变
 */
public final class RoomInputPresenter extends BasePresenter<StateListener> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomInputDialogShow(RoomEvent.OnRoomInputDialogShow event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Nothing happens when no view is returned.
        StateListener view = getView();
        if (view != null) {
            view.onStateChanged(event.isShow);
        }
    }
}
