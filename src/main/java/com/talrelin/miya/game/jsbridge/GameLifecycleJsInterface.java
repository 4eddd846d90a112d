/*
 * Turns the page's game lifecycle calls into state on the shared game session from IGameService
 * and into events on EventBus. Only gameLoading, gameAllReady and gameStart change the session,
 * and each posts OnGameLifeStatusChanged with the new status. The remaining calls only check their
 * arguments and log. The code does not check call order: each of the three writes its status
 * whatever the current one is, and gameLoading only skips when the status is already GAME_LOADING.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;

import com.garradex.miya.service.game.GameEvent;
import com.garradex.miya.service.game.GameLifeStatus;
import com.garradex.miya.service.game.IGameService;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.tencent.smtt.sdk.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class GameLifecycleJsInterface extends BaseJsInterface {
    public GameLifecycleJsInterface(WebView webView) {
        super(webView);
    }

    @JavascriptInterface
    public void gameLoading(int progress) {
        // Only the first call after another status writes and posts. Repeated progress reports
        // such as 10, 50 and 90 give one event, and progress itself is not stored.
        if (ServiceLocator.get(IGameService.class).getGameSession().getGameStatus() != GameLifeStatus.GAME_LOADING) {
            ServiceLocator.get(IGameService.class).getGameSession().setGameStatus(GameLifeStatus.GAME_LOADING);
            EventBus.post(new GameEvent.OnGameLifeStatusChanged(GameLifeStatus.GAME_LOADING));
        }
    }

    @JavascriptInterface
    public void gameLoadSuccess() {
        LogUtil.info(getTag(), "gameLoadSuccess()");
    }

    @JavascriptInterface
    public void gameLoadFail() {
        LogUtil.info(getTag(), "gameLoadFail()");
    }

    @JavascriptInterface
    public void gameAllReady() {
        // The resource flag is set before the status and the events, so listeners of either event
        // already read it as true.
        ServiceLocator.get(IGameService.class).getGameSession().setGameResourceReady(true);
        ServiceLocator.get(IGameService.class).getGameSession().setGameStatus(GameLifeStatus.GAME_ALL_READY);
        // The status change is posted before GameResourceAllReady.
        EventBus.post(new GameEvent.OnGameLifeStatusChanged(GameLifeStatus.GAME_ALL_READY));
        EventBus.post(new GameEvent.GameResourceAllReady());
        LogUtil.info(getTag(), "gameAllReady()");
    }

    @JavascriptInterface
    public void gameStart(String info) {
        LogUtil.info(getTag(), "gameStart(),info:" + info);
        // No guard here: every call writes GAME_STARTED and posts both events, GameStart first.
        ServiceLocator.get(IGameService.class).getGameSession().setGameStatus(GameLifeStatus.GAME_STARTED);
        EventBus.post(new GameEvent.GameStart());
        EventBus.post(new GameEvent.OnGameLifeStatusChanged(GameLifeStatus.GAME_STARTED));
    }

    @JavascriptInterface
    public void reportGameResult(String result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        LogUtil.info(getTag(), "reportGameResult()\uff0cresult:" + result);
    }

    @JavascriptInterface
    public void setModeInfo(String playerNumList, String extRoomInfo) {
        Intrinsics.checkParameterIsNotNull(playerNumList, "playerNumList");
        Intrinsics.checkParameterIsNotNull(extRoomInfo, "extRoomInfo");
        LogUtil.info(getTag(), "setModeInfo(),playerNumList:" + playerNumList + ",extRoomInfo:" + extRoomInfo);
    }

    @JavascriptInterface
    public void onClearStage(String invokeId) {
        Intrinsics.checkParameterIsNotNull(invokeId, "invokeId");
        LogUtil.info(getTag(), "onClearStage()");
    }

    @JavascriptInterface
    public void joinGame(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        LogUtil.info(getTag(), "joinGame(),info:" + info);
    }

    @JavascriptInterface
    public void readyGame(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        LogUtil.info(getTag(), "readyGame(),info:" + info);
    }

    @JavascriptInterface
    public void setPresenterRole(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        LogUtil.info(getTag(), "setPresenterRole(),info:" + info);
    }

    @JavascriptInterface
    public void onGameToReady() {
        LogUtil.info(getTag(), "onGameToReady()");
    }
}
