package com.talrelin.miya.game.ui.fragment

import app.proto.GameProto.GameInfo
import app.proto.GameProto.GameResult
import app.proto.GameProto.GameRoomInfo
import app.proto.GameProto.NewGameInfo

/**
 * The room game page as its presenter drives it from the game and room events.
 */
interface GameFragmentView {
    fun setPlayerViewVisibility()
    fun onGameRoomInfoGet(gameRoomInfo: GameRoomInfo?)
    fun onGameInfoGot(gameInfo: GameInfo?)
    fun onGameUrlGot(gameId: Long, gameUrl: String?)
    fun onGameUrlZip(gameUrlZip: String, progressValue: Int)
    fun onGameBackBtnClick()
    fun onGameResetData()
    fun onGameChanged(event: NewGameInfo?)
    fun onRoomJoinSuccess()
    fun onGameResult(gameResult: GameResult)
    fun onGameAllReady()
    fun onGameStart()
}
