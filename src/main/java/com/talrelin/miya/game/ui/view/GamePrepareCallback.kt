package com.talrelin.miya.game.ui.view

import app.proto.GameProto.GameRoomInfo

/**
 * The room game's prepare view as its presenter drives it: the game room's info pushed again
 * (changed: the seats or players moved), the user's table-ball life card changed, and the room's
 * visibility in part.
 */
interface GamePrepareCallback {
    fun onGameRoomInfoChanged(gameRoomInfo: GameRoomInfo, refreshView: Boolean)
    fun onZhuoQiuLifeCardChange()
    fun onRoomVisibleChanged(isVisibleInPart: Boolean)
}
