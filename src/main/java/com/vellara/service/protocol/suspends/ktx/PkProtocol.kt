/*
 * Wraps the PK requests of the Java PkProtocol singleton as suspend functions whose result types
 * come from the app.proto message classes. Each function passes its arguments and its own
 * continuation to the Java method and returns its value directly or after resumption. The optional
 * ctx defaults to null and is forwarded unchanged.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.Messages2
import app.proto.ProtoMessages
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class PkProtocol as suspend functions, for Kotlin callers.
 */
object PkProtocol {
    /**
     * The same name exists in RoomPkProtocol with a different result type, so the object qualifier
     * decides which request and result type the caller gets.
     */
    suspend fun getPkConfigInfo(roomId: Long, ctx: Any? = null): ResultBean<ProtoMessages.Header> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PkProtocol.INSTANCE.getPkConfigInfo(roomId, ctx, it) }

    /**
     * The result type is written with its full package because PkRoomMessages is not imported.
     */
    suspend fun getEnablePkList(startRoomId: Long, ctx: Any? = null): ResultBean<app.proto.PkRoomMessages.RoomListResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PkProtocol.INSTANCE.getEnablePkList(startRoomId, ctx, it) }

    /**
     * winnerCamp is an Int and give a Boolean, forwarded as given.
     */
    suspend fun closePk(roomId: Long, winnerCamp: Int, give: Boolean, ctx: Any? = null): ResultBean<Messages2.Envelope> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PkProtocol.INSTANCE.closePk(roomId, winnerCamp, give, ctx, it) }

    suspend fun respondToPk(roomId: Long, respType: Int, pkType: Int, ctx: Any? = null): ResultBean<ProtoMessages.Owner> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PkProtocol.INSTANCE.respondToPk(roomId, respType, pkType, ctx, it) }

    /**
     * Here roomId is an Int, unlike the Long room ids elsewhere, so a Long room id must be
     * converted by the caller; punish is a non-null String.
     */
    suspend fun invitePk(startTime: Long, endTime: Long, pkType: Int, punish: String, roomId: Int, ctx: Any? = null): ResultBean<ProtoMessages.Code> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PkProtocol.INSTANCE.invitePk(startTime, endTime, pkType, punish, roomId, ctx, it) }
}
