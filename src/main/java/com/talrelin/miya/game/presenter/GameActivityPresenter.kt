package com.talrelin.miya.game.presenter

import com.garradex.miya.service.game.GameEvent
import com.garradex.miya.service.gift.IGiftEvent
import com.garradex.miya.service.user.event.EventProfile
import com.talrelin.miya.game.ui.activity.GameActivityContract
import com.dalvenix.core.ui.mvp.MvpPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Relays the game service's events to the game page on the main thread: the resource download,
 * the game's address, the game's own "all ready" call and the player's gold changes.
 */
class GameActivityPresenter : MvpPresenter<GameActivityContract>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgress(event: IGiftEvent.OnFileDownloadProgress) {
        getView()?.onDownloadProgress(event.url, event.progress)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameUrlGet(event: GameEvent.OnGameUrlGet) {
        getView()?.onGameSessionReady(event.gameId, event.gameUrl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameResourceAllReady(event: GameEvent.GameResourceAllReady) {
        getView()?.onGameAllReady()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyChange(event: EventProfile.MoneyChangeEvent) {
        val money = event.money ?: return
        getView()?.onGamePush(money.gold.toInt())
    }
}
