/*
 * Forwards EventBus game and room events to the GameFragmentView. Each @Subscribe handler runs on
 * the main thread and does nothing when no view is attached. The resource-ready handler also
 * drives the game: it readies the player after a short delay. When a type 4 game reloads, it
 * schedules a restart report that onGameStart can cancel through the shared scope Job.
 */
package com.talrelin.miya.game.presenter

import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.game.IGameService
import com.garradex.miya.service.gift.IGiftEvent
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.vellara.service.protocol.suspends.ProtocolSuspends
import com.talrelin.miya.game.ui.fragment.GameFragmentView
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.BasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameFragmentPresenter : BasePresenter<GameFragmentView>() {
    /**
     * Shared between the delayed restart report and onGameStart. Once cancelled, the Job counts as
     * completed and is replaced before the next report is launched.
     */
    private var scope = Job()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameResult(event: GameEvent.OnGameResult) {
        LogUtil.info("onGameResult()")
        getView()?.onGameResult(event.gameResult)
    }

    /**
     * True until the first GameResourceAllReady arrives, so later ready events are treated as
     * reloads.
     */
    private var initialGameLoad = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameResourceAllReady(event: GameEvent.GameResourceAllReady) {
        LogUtil.info("onGameResourceAllReady()")
        getView()?.onGameAllReady()
        // After 200 ms, readies the player if they sit on a game chair, unless the game type is 4.
        // A null room info still passes the check, since null != 4.
        launch {
            delay(200)
            val currentGameRoomInfo =
                ServiceLocator.get(IGameService::class.java).gameSession.currentGameRoomInfo
            if (currentGameRoomInfo?.gameType != 4 && ServiceLocator.get(
                    IGameService::class.java
                ).gameSession.isMeOnGameChair
            ) {
                LogUtil.info("readyGame(),2")
                ServiceLocator.get(IGameService::class.java).readyGame()
            }
        }
        if (initialGameLoad) {
            initialGameLoad = false
        } else {
            initialGameLoad = false
            val gameSession =
                ServiceLocator.get(IGameService::class.java).gameSession
            val currentGameRoomInfo = gameSession.currentGameRoomInfo
            // Only type 4 games report a restart, and only on a reload, never on the first load.
            if (currentGameRoomInfo?.gameType == 4) {
                if (scope.isCompleted) {
                    scope = Job()
                }
                // Launched under scope so that a GameStart arriving during the 2-second delay
                // cancels the report.
                launch(scope) {
                    delay(2_000)
                    // The session is read again after the delay; if the room or game info is gone,
                    // nothing is reported.
                    if (gameSession?.currentGameRoomInfo == null || gameSession.gameInfo == null) {
                        return@launch
                    }
                    LogUtil.info("reportGameServerRestart()")
                    val gameId = gameSession.gameInfo!!.gameId
                    val roomId = gameSession.roomId
                    val openId = gameSession.openId
                    ProtocolSuspends.reportGameRestart(gameId, roomId, openId)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomEvent.RoomJoinSuccess) {
        getView()?.onRoomJoinSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStart(event: GameEvent.GameStart) {
        getView()?.onGameStart()
        LogUtil.info("onGameStart()")
        // Cancels any pending restart report; the next reload creates a fresh Job.
        scope.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameChanged(event: GameEvent.OnBroadcastRoomGameChange) {
        getView()?.onGameChanged(event.newGameInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameRoomInfoGet(event: GameEvent.OnRoomGameInfoGet) {
        // Room game info fetched for the hall is not shown in this fragment.
        if (!event.fromHall) {
            getView()?.onGameRoomInfoGet(event.roomGameInfo?.gameRoomInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameInfoGet(event: GameEvent.OnGameInfoByIdGet) {
        getView()?.onGameInfoGot(event.gameInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameUrlGet(event: GameEvent.OnGameUrlGet) {
        getView()?.onGameUrlGot(event.gameId, event.gameUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameDownloadProgressUpdate(event: IGiftEvent.OnFileDownloadProgress) {
        // File download progress from the gift service reaches the view as game zip progress,
        // keyed by url.
        getView()?.onGameUrlZip(event.url, event.progress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnBtnClick(event: GameEvent.OnReturnBtnClick) {
        getView()?.onGameBackBtnClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameShouldReload(event: GameEvent.ToReloadGameView) {
        getView()?.onGameResetData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterChairChange(event: RoomEvent.OnMasterChairChangeEvent?) {
        getView()?.setPlayerViewVisibility()
    }
}
