/*
 * Relays three event-bus events, on the main thread, to the attached GameNoticeListener. Download
 * progress goes to onTeamNotice with the URL and progress. A paused download goes to onGameOver
 * with the paused game's info. A received game URL goes to onPlayerNotice with the game id and
 * URL. Each handler does nothing when no view is attached, so events that arrive after the view
 * detaches are dropped.
 */
package com.talrelin.miya.game.ui.view;

import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.gift.IGiftEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GameEventPresenter extends BasePresenter<GameNoticeListener> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDownloadProgress(IGiftEvent.OnFileDownloadProgress onFileDownloadProgress) {
        GameNoticeListener gameNoticeListener = getView();
        if (gameNoticeListener != null) {
            gameNoticeListener.onTeamNotice(onFileDownloadProgress.url, onFileDownloadProgress.progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameDownloadPause(GameEvent.PauseDownload pauseDownload) {
        GameNoticeListener gameNoticeListener = getView();
        if (gameNoticeListener != null) {
            gameNoticeListener.onGameOver(pauseDownload.getDownloadingGameInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGameUrlGet(GameEvent.OnGameUrlGet onGameUrlGet) {
        GameNoticeListener gameNoticeListener = getView();
        if (gameNoticeListener != null) {
            gameNoticeListener.onPlayerNotice(onGameUrlGet.getGameId(),
                    onGameUrlGet.getGameUrl());
        }
    }
}
