/*
 * Exposes the room-to-room PK requests of the Java RoomPkProtocol singleton as suspend functions
 * whose results are ProtoMessages types, plus one RoomProto type. Each function forwards its
 * arguments in declared order with its own continuation and returns the Java method's ResultBean
 * directly or after resumption. The optional context defaults to null. Several names match
 * functions in PkProtocol with different parameters and results, so callers choose the request by
 * object name.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.ProtoMessages.Code
import app.proto.ProtoMessages.Counter
import app.proto.ProtoMessages.Empty
import app.proto.ProtoMessages.Event
import app.proto.ProtoMessages.Header
import app.proto.ProtoMessages.Ids
import app.proto.ProtoMessages.Limits
import app.proto.ProtoMessages.Marker
import app.proto.ProtoMessages.NodeList
import app.proto.ProtoMessages.Owner
import app.proto.ProtoMessages.PointList
import app.proto.ProtoMessages.Report2
import app.proto.ProtoMessages.Signal
import app.proto.ProtoMessages.Snapshot
import app.proto.ProtoMessages.Stamp
import app.proto.ProtoMessages.StatsBox
import app.proto.ProtoMessages.StatsList
import app.proto.ProtoMessages.Timing
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class RoomPkProtocol as suspend functions, for Kotlin callers.
 */
object RoomPkProtocol {
    /**
     * type and status are both Int and are forwarded in that order after roomId.
     */
    suspend fun respondToInvitedPk(roomId: Long, type: Int, status: Int, context: Any? = null): ResultBean<Owner> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.respondToInvitedPk(roomId, type, status, context, it) }

    /**
     * The result type is written with its full package because RoomProto is not imported; the
     * single Long is forwarded under the name from.
     */
    suspend fun getPkConfigInfo(from: Long, context: Any? = null): ResultBean<proto.room.RoomProto.PkConfigInfoRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.getPkConfigInfo(from, context, it) }

    /**
     * callerUid is forwarded unchanged as the only argument besides context.
     */
    suspend fun getRoomCurrencyPkInfo(callerUid: Long, context: Any? = null): ResultBean<StatsBox> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.getRoomCurrencyPkInfo(callerUid, context, it) }

    /**
     * ridA and ridB are both Long and keep their order, followed by couponNum, desc and giftId;
     * inviteRoomToPk(1L, 2L, 0, "", 5) sends room 1 before room 2 with zero coupons and an empty
     * desc.
     */
    suspend fun inviteRoomToPk(ridA: Long, ridB: Long, couponNum: Int, desc: String, giftId: Int, context: Any? = null): ResultBean<Code> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.inviteRoomToPk(ridA, ridB, couponNum, desc, giftId, context, it) }

    /**
     * Unlike PkProtocol.getEnablePkList, which takes a startRoomId, this one takes a clientTs Long
     * and yields a NodeList.
     */
    suspend fun getEnablePkList(clientTs: Long, context: Any? = null): ResultBean<NodeList> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.getEnablePkList(clientTs, context, it) }

    /**
     * clientTs comes before the Int timeType.
     */
    suspend fun getRecentlyPkHistory(clientTs: Long, timeType: Int, context: Any? = null): ResultBean<StatsList> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.getRecentlyPkHistory(clientTs, timeType, context, it) }

    /**
     * size is an Int, forwarded with no range check here.
     */
    suspend fun getRoomPkRank(size: Int, context: Any? = null): ResultBean<Snapshot> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.getRoomPkRank(size, context, it) }

    /**
     * last is a Long passed straight to the Java method.
     */
    suspend fun getRecentlyPkResult(last: Long, context: Any? = null): ResultBean<PointList> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.getRecentlyPkResult(last, context, it) }

    /**
     * opt is a Boolean sent after callerUid; the result carries an Empty message, so the
     * ResultBean holds no response fields to read.
     */
    suspend fun setRoomPkSwitch(callerUid: Long, opt: Boolean, context: Any? = null): ResultBean<Empty> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RoomPkProtocol.INSTANCE.setRoomPkSwitch(callerUid, opt, context, it) }
}
