/*
 * Receives the event carrying the game to switch to once its download is done, and passes that
 * game's info to the attached GameInfoListener on the main thread.
 */
package com.talrelin.miya.game.presenter;

import com.garradex.miya.service.game.GameEvent;
import com.talrelin.miya.game.ui.dialog.GameInfoListener;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class GameSwitchPresenter extends BasePresenter<GameInfoListener> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSwitchGameAfterDownload(GameEvent.ToSwitchGameAfterDownload event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // When getView() returns null, the event is dropped with no effect.
        GameInfoListener view = getView();
        if (view != null) {
            view.onGameInfoChanged(event.getDownloadingGameInfo());
        }
    }
}
