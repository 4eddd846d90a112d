/*
 * Offers the in-room game requests of the Java GameSuspend singleton as suspend functions
 * returning ResultBean values. Each function passes its arguments in declared order plus its own
 * continuation to the Java method and returns its value at once or after resumption. Many
 * parameters are Long ids whose order changes from function to function, for example gameReady
 * takes (roomId, playerId, gameRoomId) while gameHeartbeat takes (roomId, gameRoomId, playerId). A
 * positional swap therefore compiles and is forwarded unchanged. No state is kept here.
 */
package com.vellara.service.protocol.suspends.ktx

import pb.nano.game.GameCreateRoomReq
import pb.nano.game.GameCreateRoomRes
import pb.nano.game.GameHeartbeatReq
import pb.nano.game.GameHeartbeatRes
import pb.nano.game.GameJoinOutReq
import pb.nano.game.GameJoinOutRes
import pb.nano.game.GameJoinReq
import pb.nano.game.GameJoinRes
import pb.nano.game.GameKickReq
import pb.nano.game.GameKickRes
import pb.nano.game.GameListReq
import pb.nano.game.GameListRes
import pb.nano.game.GameOpenIdCodeReq
import pb.nano.game.GameOpenIdCodeRes
import pb.nano.game.GamePlayerInfoReq
import pb.nano.game.GamePlayerInfoRes
import pb.nano.game.GameReadyCancelReq
import pb.nano.game.GameReadyCancelRes
import pb.nano.game.GameReadyReq
import pb.nano.game.GameReadyRes
import pb.nano.game.GameRoomInfoReq
import pb.nano.game.GameRoomInfoRes
import pb.nano.game.GameServerCpRestartReq
import pb.nano.game.GameServerCpRestartRes
import pb.nano.game.GameSetModeReq
import pb.nano.game.GameSetModeRes
import pb.nano.game.GameStartReq
import pb.nano.game.GameStartRes
import pb.nano.game.GameTransactionReq
import pb.nano.game.GameTransactionRes
import pb.nano.game.GameUserExitReq
import pb.nano.game.GameUserExitRes
import pb.nano.game.GetGameInfoByIdReq
import pb.nano.game.GetGameInfoByIdRes
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class GameSuspend as suspend functions, for Kotlin callers.
 */
object GameSuspend {
    /**
     * Order is roomId, gameRoomId, playerId, then force; gameUserExit(1L, 2L, 3L, false) sends
     * gameRoomId 2 and playerId 3.
     */
    suspend fun gameUserExit(roomId: Long, gameRoomId: Long, playerId: Long, force: Boolean, tag: Any? = null): ResultBean<GameUserExitRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameUserExit(roomId, gameRoomId, playerId, force, tag, it) }

    /**
     * page comes before pageSize, so gameList(1, 20) asks for page 1 with 20 entries.
     */
    suspend fun gameList(page: Int, pageSize: Int, tag: Any? = null): ResultBean<GameListRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameList(page, pageSize, tag, it) }

    /**
     * Same id order as gameUserExit with targetId fourth; all four are Long, so only their
     * position separates player from target.
     */
    suspend fun gameOpenIdCode(roomId: Long, gameRoomId: Long, playerId: Long, targetId: Long, tag: Any? = null): ResultBean<GameOpenIdCodeRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameOpenIdCode(roomId, gameRoomId, playerId, targetId, tag, it) }

    /**
     * gameId is an Int here, while room ids stay Long.
     */
    suspend fun gameRoomInfo(roomId: Long, gameId: Int, tag: Any? = null): ResultBean<GameRoomInfoRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameRoomInfo(roomId, gameId, tag, it) }

    /**
     * The first three ids follow the gameUserExit order, then the Int gameId and the isPrivate
     * flag.
     */
    suspend fun gameCreateRoom(roomId: Long, gameRoomId: Long, playerId: Long, gameId: Int, isPrivate: Boolean, tag: Any? = null): ResultBean<GameCreateRoomRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameCreateRoom(roomId, gameRoomId, playerId, gameId, isPrivate, tag, it) }

    /**
     * Unlike gameUserExit, playerId comes before gameRoomId here; gameReady(1L, 3L, 2L) matches
     * gameUserExit(1L, 2L, 3L, false) in room and player.
     */
    suspend fun gameReady(roomId: Long, playerId: Long, gameRoomId: Long, tag: Any? = null): ResultBean<GameReadyRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameReady(roomId, playerId, gameRoomId, tag, it) }

    /**
     * Uses the same (roomId, playerId, gameRoomId) order as gameReady.
     */
    suspend fun gameReadyCancel(roomId: Long, playerId: Long, gameRoomId: Long, tag: Any? = null): ResultBean<GameReadyCancelRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameReadyCancel(roomId, playerId, gameRoomId, tag, it) }

    /**
     * Same id order as gameReady, followed by force and the Int mode.
     */
    suspend fun gameStart(roomId: Long, playerId: Long, gameRoomId: Long, force: Boolean, mode: Int, tag: Any? = null): ResultBean<GameStartRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameStart(roomId, playerId, gameRoomId, force, mode, tag, it) }

    /**
     * seatIndex is an Int passed after the three Long ids in gameReady order.
     */
    suspend fun gameJoin(roomId: Long, playerId: Long, gameRoomId: Long, seatIndex: Int, tag: Any? = null): ResultBean<GameJoinRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameJoin(roomId, playerId, gameRoomId, seatIndex, tag, it) }

    suspend fun gameJoinOut(roomId: Long, playerId: Long, gameRoomId: Long, tag: Any? = null): ResultBean<GameJoinOutRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameJoinOut(roomId, playerId, gameRoomId, tag, it) }

    /**
     * Returns to the (roomId, gameRoomId, playerId) order, so calls copied from gameReady need
     * their last two arguments swapped.
     */
    suspend fun gameHeartbeat(roomId: Long, gameRoomId: Long, playerId: Long, tag: Any? = null): ResultBean<GameHeartbeatRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameHeartbeat(roomId, gameRoomId, playerId, tag, it) }

    /**
     * Ids follow the gameHeartbeat order, with targetId fourth.
     */
    suspend fun gameKick(roomId: Long, gameRoomId: Long, playerId: Long, targetId: Long, tag: Any? = null): ResultBean<GameKickRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameKick(roomId, gameRoomId, playerId, targetId, tag, it) }

    suspend fun gamePlayerInfo(playerId: Long, tag: Any? = null): ResultBean<GamePlayerInfoRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gamePlayerInfo(playerId, tag, it) }

    /**
     * Uses the gameHeartbeat id order.
     */
    suspend fun gameServerCpRestart(roomId: Long, gameRoomId: Long, playerId: Long, tag: Any? = null): ResultBean<GameServerCpRestartRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameServerCpRestart(roomId, gameRoomId, playerId, tag, it) }

    /**
     * No room ids: gameId and transactionType are Int, amount is Long, and orderId and extra are
     * non-null strings forwarded as given, empty ones included.
     */
    suspend fun gameTransaction(gameId: Int, transactionType: Int, amount: Long, orderId: String, extra: String, tag: Any? = null): ResultBean<GameTransactionRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameTransaction(gameId, transactionType, amount, orderId, extra, tag, it) }

    suspend fun getGameInfoById(gameId: Int, tag: Any? = null): ResultBean<GetGameInfoByIdRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.getGameInfoById(gameId, tag, it) }

    /**
     * mode sits between playerId and gameRoomId, so gameSetMode(1L, 3L, 2, 4L) sends mode 2 and
     * gameRoomId 4.
     */
    suspend fun gameSetMode(roomId: Long, playerId: Long, mode: Int, gameRoomId: Long, tag: Any? = null): ResultBean<GameSetModeRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GameSuspend.INSTANCE.gameSetMode(roomId, playerId, mode, gameRoomId, tag, it) }
}
