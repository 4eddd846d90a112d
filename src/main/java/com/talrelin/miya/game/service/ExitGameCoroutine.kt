/*
 * Suspends while asking the server to leave the game, passing true as the last argument. It logs
 * the ids before the call and the returned code and message after it.
 */
package com.talrelin.miya.game.service

import com.vellara.service.protocol.suspends.GameSuspendProtocol
import com.dalvenix.core.log.Logger

internal suspend inline fun GameService.exitGame(
    gameId: Long,
    roomId: Long,
    openId: Long
) {
    Logger.info("exitGame(),gameid:" + gameId + ",roomId:" + roomId + ",openId:" + openId)
    val result = GameSuspendProtocol.exitSkuGame(gameId, roomId, openId, true)
    Logger.info("exitGame(),code:" + result.code + ",msg:" + result.msg)
}
