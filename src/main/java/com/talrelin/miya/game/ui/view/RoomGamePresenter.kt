package com.talrelin.miya.game.ui.view

import com.garradex.miya.service.game.GameEvent
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hands the game room's pushes to the prepare view: a new room info (the game service has already
 * stored it in the session) and a changed life card.
 */
class RoomGamePresenter : BasePresenter<GamePrepareCallback>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameRoomInfoChanged(event: GameEvent.OnBroadcastGameRoomInfoChanged) {
        getView()?.onGameRoomInfoChanged(event.gameRoomInfo, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZhuoQiuLifeCardChange(event: GameEvent.OnZhuoQiuLifeCardChange) {
        getView()?.onZhuoQiuLifeCardChange()
    }
}
