/*
 * Each PK call fills a generic message from app.proto.ProtoMessages with the room id and its other
 * arguments, sends it through rpc to the PK servant, and wraps the answer with toProtocol. Field
 * names such as delta, bucket or position do not describe the values they carry. Each method sets
 * its own mapping of argument to field, so keep that mapping when editing. Only getChannelPkInfo
 * asks for the short link; the other PK calls use rpc's long-link default. reportGameRestart is
 * the one call that skips both the servant and toProtocol.
 */
package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.GameSuspend
import app.proto.ProtoMessages.Counter
import app.proto.ProtoMessages.Event
import app.proto.ProtoMessages.Ids
import app.proto.ProtoMessages.Marker
import app.proto.ProtoMessages.Report2
import app.proto.ProtoMessages.Stamp
import app.proto.ProtoMessages.Timing
import proto.room.RoomProto

/**
 * The room PK page's calls on roompk.RoomPkExtObj, with the request messages RoomPkProtocol
 * sends for the same functions; and the restart report of a game.
 */
object ProtocolSuspends {
    /**
     * Every PK call here goes to this servant; reportGameRestart does not use it.
     */
    private const val SERVANT = "roompk.RoomPkExtObj"

    /** Answers (action) an invitation of the given PK type for the room. */
    suspend fun setChannelToPkAction(roomId: Long, action: Int, type: Int, tag: Any? = null): ProtocolResult<RoomProto.ChannelToPkActionRes?> {
        // Report2 carries roomId in delta, the answer action in bucket and the PK type in
        // attempts.
        val req = Report2()
        req.delta = roomId
        req.bucket = action
        req.attempts = type
        return rpc(tag, SERVANT, "RespondToInvitedPk", req, RoomProto.ChannelToPkActionRes()).toProtocol()
    }

    suspend fun getPkConfigInfo(roomId: Long, tag: Any? = null): ProtocolResult<RoomProto.PkConfigInfoRes?> {
        val req = Marker()
        req.position = roomId
        return rpc(tag, SERVANT, "GetPkConfigInfo", req, RoomProto.PkConfigInfoRes()).toProtocol()
    }

    suspend fun getChannelPkInfo(roomId: Long, tag: Any? = null): ProtocolResult<RoomProto.ChannelPkInfoRes?> {
        val req = Counter()
        req.value = roomId
        // The extra true is shortLinkOnly, so this query goes over the short link, unlike every
        // other call in this object.
        return rpc(tag, SERVANT, "GetRoomCurrencyPkInfo", req, RoomProto.ChannelPkInfoRes(), true).toProtocol()
    }

    /**
     * The invitation text travels in message and its duration in seconds travels in category of
     * the Event.
     */
    suspend fun inviteRoomToPk(roomId: Long, targetRoomId: Long, pkType: Int, content: String, seconds: Int, tag: Any? = null): ProtocolResult<RoomProto.InviteRoomToPkRes?> {
        val req = Event()
        req.startMillis = roomId
        req.endMillis = targetRoomId
        req.severity = pkType
        req.message = content
        req.category = seconds
        return rpc(tag, SERVANT, "InviteRoomToPk", req, RoomProto.InviteRoomToPkRes()).toProtocol()
    }

    suspend fun getPkChannelList(roomId: Long, tag: Any? = null): ProtocolResult<RoomProto.PkChannelListRes?> {
        val req = Stamp()
        req.time = roomId
        return rpc(tag, SERVANT, "GetEnablePkList", req, RoomProto.PkChannelListRes()).toProtocol()
    }

    /**
     * The page number goes in level and the room id goes in offset.
     */
    suspend fun getPkRecordList(roomId: Long, page: Int, tag: Any? = null): ProtocolResult<RoomProto.PkRecordListRes?> {
        val req = Timing()
        req.offset = roomId
        req.level = page
        return rpc(tag, SERVANT, "GetRecentlyPkHistory", req, RoomProto.PkRecordListRes()).toProtocol()
    }

    /**
     * The room id is sent as a one-element id array; for example, roomId 5 gives ids [5].
     */
    suspend fun getRecentlyPkResult(roomId: Long, tag: Any? = null): ProtocolResult<RoomProto.RecentlyPkResultRes?> {
        val req = Ids()
        req.ids = longArrayOf(roomId)
        return rpc(tag, SERVANT, "GetRecentlyPkResult", req, RoomProto.RecentlyPkResultRes()).toProtocol()
    }

    /**
     * Passes roomId before gameId, the reverse of this method's own order, and returns
     * GameSuspend's result as it is, without toProtocol.
     */
    suspend fun reportGameRestart(gameId: Long, roomId: Long, openId: Long, tag: Any? = null) =
            GameSuspend.gameServerCpRestart(roomId, gameId, openId, tag)
}
