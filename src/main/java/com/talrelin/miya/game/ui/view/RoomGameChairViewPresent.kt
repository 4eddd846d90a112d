/*
 * Extends the room chair presenter so that it listens on EventBus for game events between onCreate
 * and onDestroy. Each handler takes a sticky event on the main thread and removes the sticky copy,
 * so the event is handled only once. Where the event carries new data, the handler writes the
 * chairs or room info into the game session, then asks a ChairGameView to refresh. After room info
 * or game room changes, the presenter also checks whether the owner should be readied.
 */
package com.talrelin.miya.game.ui.view

import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.game.IGameService
import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.proto.ChairMessages

class RoomGameChairViewPresent : RoomChairsPresenter() {

    override fun onCreate() {
        super.onCreate()
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGameChairUpdate(changed: GameEvent.OnGameChairChanged) {
        // Removing the sticky copy stops a later registration from replaying this event.
        EventBus.removeStickyEvent(changed)
        LogUtil.info("onGameChairUpdate()")
        // Only the chairs are replaced. With no current room info, the safe call skips the write,
        // but the view still refreshes.
        ServiceLocator.getService(IGameService::class.java).gameSession.currentGameRoomInfo?.chairs = changed.message.chairs
        getView().let {
            if (it is ChairGameView) {
                it.refreshState()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGameRoomInfoUpdate(changed: GameEvent.OnBroadcastGameRoomInfoChanged) {
        EventBus.removeStickyEvent(changed)
        LogUtil.info("onGameRoomInfoUpdate()")
        ServiceLocator.getService(IGameService::class.java).gameSession.currentGameRoomInfo = changed.gameRoomInfo.roomInfo

        getView().let {
            if (it is ChairGameView){
                // The refresh runs after a 100 delay and reads the view again when it runs, so a
                // view gone by then is skipped.
                launch(l = 100L) {
                    (getView() as ChairGameView?)?.refreshState()
                }
            }
        }

        refreshChairPlacement()
    }

    /**
     * With no room info, or a status other than 4, an owner who is not yet ready gets readyGame
     * called in a launched block. Status 4 skips this.
     */
    private fun refreshChairPlacement() {
        val gameStatus = ServiceLocator.getService(IGameService::class.java).gameSession.currentGameRoomInfo
        if (gameStatus == null || gameStatus.status != 4) {
            val isGameOwner = ServiceLocator.getService(IGameService::class.java).gameSession.isGameOwner
            val isReady = ServiceLocator.getService(IGameService::class.java).gameSession.isMeReady
            if (isGameOwner && !isReady) {
                launch {
                    ServiceLocator.getService(IGameService::class.java).readyGame()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBroadcastChairMove(changed: GameEvent.OnGameRoomInfoChanged) {
        EventBus.removeStickyEvent(changed)
        LogUtil.info("onBroadcastChairMove()")
        getView().let {
            if (it is ChairGameView) {
                it.refreshState()
            }
        }

        refreshChairPlacement()
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBroadcastChairMove(changed: ChairMessages.ChairMoveEvent) {
        EventBus.removeStickyEvent(changed)
        LogUtil.info("onBroadcastChairMove()")
        getView().let {
            if (it is ChairGameView) {
                it.refreshState()
            }
        }

    }
}
