package com.vellara.service.protocol.suspends

import app.proto.Messages2
import app.proto.ProtoMessages
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of PkProtocolCalls as suspend functions, for Kotlin callers.
 */
object PkProtocol {
    suspend fun getPkConfigInfo(roomId: Long, ctx: Any? = null): ResultBean<ProtoMessages.Header> =
        suspendCoroutineUninterceptedOrReturn { PkProtocolCalls.INSTANCE.getPkConfigInfo(roomId, ctx, it) }

    suspend fun getEnablePkList(startRoomId: Long, ctx: Any? = null): ResultBean<Messages2.ItemList> =
        suspendCoroutineUninterceptedOrReturn { PkProtocolCalls.INSTANCE.getEnablePkList(startRoomId, ctx, it) }

    suspend fun closePk(roomId: Long, winnerCamp: Int, give: Boolean, ctx: Any? = null): ResultBean<Messages2.Envelope> =
        suspendCoroutineUninterceptedOrReturn { PkProtocolCalls.INSTANCE.closePk(roomId, winnerCamp, give, ctx, it) }

    suspend fun respondToPk(roomId: Long, respType: Int, pkType: Int, ctx: Any? = null): ResultBean<ProtoMessages.Owner> =
        suspendCoroutineUninterceptedOrReturn { PkProtocolCalls.INSTANCE.respondToPk(roomId, respType, pkType, ctx, it) }

    suspend fun invitePk(startTime: Long, endTime: Long, pkType: Int, punish: String, roomId: Int, ctx: Any? = null): ResultBean<ProtoMessages.Code> =
        suspendCoroutineUninterceptedOrReturn { PkProtocolCalls.INSTANCE.invitePk(startTime, endTime, pkType, punish, roomId, ctx, it) }
}
