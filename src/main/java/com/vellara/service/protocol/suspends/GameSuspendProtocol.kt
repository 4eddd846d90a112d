/*
 * Wraps the game calls of a voice room on game.GameExtObj as suspending functions. Most functions
 * build a request, copy their arguments into it and pass tag, servant, function name, request and
 * an empty response message to rpc, which gives back a ResultBean. The rest hand off to
 * GameSuspend and return its result unchanged. Argument names do not always match the request
 * fields, so each mapping is noted at its call.
 */
package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.GameSuspend
import app.proto.GameProto
import pb.nano.game.GameCreateRoomReq
import pb.nano.game.GameJoinOutReq
import pb.nano.game.GameJoinReq
import pb.nano.game.GameKickReq
import pb.nano.game.GameOpenIdCodeReq
import pb.nano.game.GamePlayerInfoReq
import pb.nano.game.GameReadyCancelReq
import pb.nano.game.GameReadyReq
import pb.nano.game.GameSetModeReq
import pb.nano.game.GameStartReq
import pb.nano.game.GameUserExitReq

/**
 * The room game calls on game.GameExtObj, with the request messages GameSuspend sends: the voice
 * room's id as roomId, the game's id as gameRoomId and the player's game open id as playerId.
 * The answers are decoded into the game service's messages.
 */
object GameSuspendProtocol {
    /**
     * Servant for every call built here; the calls handed to GameSuspend do not go through this
     * constant.
     */
    private const val SERVANT = "game.GameExtObj"

    /**
     * Delegates to GameSuspend and returns its result as is; getGameList below does the same.
     */
    suspend fun getGameInfoById(gameId: Int, tag: Any? = null) = GameSuspend.getGameInfoById(gameId, tag)

    suspend fun getGameList(page: Int, pageSize: Int, tag: Any? = null) = GameSuspend.gameList(page, pageSize, tag)

    suspend fun startGame(gameId: Long, roomId: Long, openId: Long, needRobot: Boolean, mode: Int, tag: Any? = null): ResultBean<GameProto.StartGameRsp> {
        val req = GameStartReq()
        req.roomId = roomId
        req.playerId = openId
        req.gameRoomId = gameId
        // needRobot is sent in the request's force field, and mode is passed through as given.
        req.force = needRobot
        req.mode = mode
        return rpc(tag, SERVANT, "GameStart", req, GameProto.StartGameRsp())
    }

    /** Leaves the game; onChair keeps the player's seat in the voice room. */
    suspend fun exitGame(gameId: Long, roomId: Long, openId: Long, onChair: Boolean, tag: Any? = null): ResultBean<GameProto.ExitGameRsp> {
        val req = GameUserExitReq()
        req.roomId = roomId
        req.gameRoomId = gameId
        req.playerId = openId
        // onChair is sent in the force field.
        req.force = onChair
        return rpc(tag, SERVANT, "GameUserExit", req, GameProto.ExitGameRsp())
    }

    /**
     * Same call as exitGame; force is simply passed on as its onChair flag.
     */
    suspend fun exitSkuGame(gameId: Long, roomId: Long, openId: Long, force: Boolean, tag: Any? = null) = exitGame(gameId, roomId, openId, force, tag)

    suspend fun getOpenIdAndCode(src: Long, dest: Long, roomId: Long, appId: Long, tag: Any? = null): ResultBean<GameProto.OpenIdRsp> {
        val req = GameOpenIdCodeReq()
        req.roomId = roomId
        // appId fills gameRoomId, src fills playerId and dest fills targetId.
        req.gameRoomId = appId
        req.playerId = src
        req.targetId = dest
        return rpc(tag, SERVANT, "GameOpenIdCode", req, GameProto.OpenIdRsp())
    }

    suspend fun createGameRoom(gameId: Long, openId: Long, templateId: Long, clientVersion: Int, needRobot: Boolean, tag: Any? = null): ResultBean<GameProto.CreateGameRoomRsp> {
        val req = GameCreateRoomReq()
        // Here the template id, not the game id, fills gameRoomId, while gameId goes into its own
        // field.
        req.gameRoomId = templateId
        req.playerId = openId
        req.gameId = gameId
        // Privacy is the inverse of needRobot: needRobot true sends isPrivate false, and needRobot
        // false sends isPrivate true.
        req.isPrivate = !needRobot
        return rpc(tag, SERVANT, "GameCreateRoom", req, GameProto.CreateGameRoomRsp())
    }

    suspend fun getGameRoomInfo(roomId: Long, clientVersion: Int, tag: Any? = null): ResultBean<GameProto.GameRoomInfoRsp> {
        // Unlike the other requests, this one is a GameProto message and carries clientVersion.
        val req = GameProto.GameRoomInfoReq()
        req.roomId = roomId
        req.clientVersion = clientVersion
        return rpc(tag, SERVANT, "GameRoomInfo", req, GameProto.GameRoomInfoRsp())
    }

    suspend fun joinGame(gameId: Long, roomId: Long, openId: Long, position: Int, tag: Any? = null): ResultBean<GameProto.JoinGameRsp> {
        val req = GameJoinReq()
        req.roomId = roomId
        req.playerId = openId
        req.gameRoomId = gameId
        // position is sent as seatIndex.
        req.seatIndex = position
        return rpc(tag, SERVANT, "GameJoin", req, GameProto.JoinGameRsp())
    }

    /**
     * GameSuspend takes roomId before gameId, the reverse of this function's parameter order, so
     * the two are swapped on the way through.
     */
    suspend fun heartBeat(gameId: Long, roomId: Long, playerId: Long, tag: Any? = null) = GameSuspend.gameHeartbeat(roomId, gameId, playerId, tag)

    /** Removes targetId from its game seat. */
    suspend fun leaveChair(gameId: Long, roomId: Long, openId: Long, targetId: Long, tag: Any? = null) = GameSuspend.gameKick(roomId, gameId, openId, targetId, tag)

    /**
     * Ready, cancel-ready and cancel-join all send the same three ids. They differ only in request
     * type, function name and response.
     */
    suspend fun readyGame(gameId: Long, roomId: Long, openId: Long, tag: Any? = null): ResultBean<GameProto.ReadyGameRsp> {
        val req = GameReadyReq()
        req.roomId = roomId
        req.playerId = openId
        req.gameRoomId = gameId
        return rpc(tag, SERVANT, "GameReady", req, GameProto.ReadyGameRsp())
    }

    suspend fun cancelReady(gameId: Long, roomId: Long, openId: Long, tag: Any? = null): ResultBean<GameProto.CancelReadyRsp> {
        val req = GameReadyCancelReq()
        req.roomId = roomId
        req.playerId = openId
        req.gameRoomId = gameId
        return rpc(tag, SERVANT, "GameReadyCancel", req, GameProto.CancelReadyRsp())
    }

    suspend fun cancelJoin(gameId: Long, roomId: Long, openId: Long, tag: Any? = null): ResultBean<GameProto.CancelJoinRsp> {
        val req = GameJoinOutReq()
        req.roomId = roomId
        req.playerId = openId
        req.gameRoomId = gameId
        return rpc(tag, SERVANT, "GameJoinOut", req, GameProto.CancelJoinRsp())
    }

    suspend fun getUserCurrentGameInfo(playerId: Long, tag: Any? = null): ResultBean<GameProto.UserLastGameRsp> {
        val req = GamePlayerInfoReq()
        // Looks the game up by player id alone; no room or game id is set.
        req.playerId = playerId
        return rpc(tag, SERVANT, "GamePlayerInfo", req, GameProto.UserLastGameRsp())
    }

    /** Sets the game mode of the room's game (gameType is the game's id there). */
    suspend fun request(playerId: Long, gameType: Long, mode: Int, roomId: Long, tag: Any? = null): ResultBean<pb.nano.game.GameSetModeRes> {
        val req = GameSetModeReq()
        req.roomId = roomId
        req.playerId = playerId
        req.mode = mode
        req.gameRoomId = gameType
        // The reply type is pb.nano's GameSetModeRes, not a GameProto message like the other calls
        // built here.
        return rpc(tag, SERVANT, "GameSetMode", req, pb.nano.game.GameSetModeRes())
    }
}
