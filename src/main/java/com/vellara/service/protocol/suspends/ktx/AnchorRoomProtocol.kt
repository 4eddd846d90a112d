/*
 * Each rank function hands its continuation to the matching method of the Java AnchorRoomProtocol
 * singleton through suspendCoroutineUninterceptedOrReturn. That method must return the result at
 * once, or return COROUTINE_SUSPENDED and resume the continuation exactly once later.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.AnchorRankMessages
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class AnchorRoomProtocol as suspend functions, for Kotlin callers.
 */
object AnchorRoomProtocol {
    /**
     * None of the three calls takes a room or page argument; ctx is the only input passed on.
     */
    suspend fun getAnchorHourRank(ctx: Any? = null): ResultBean<AnchorRankMessages.HourRankResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.AnchorRoomProtocol.INSTANCE.getAnchorHourRank(ctx, it) }

    suspend fun getAnchorLiveRank(ctx: Any? = null): ResultBean<AnchorRankMessages.LiveRankResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.AnchorRoomProtocol.INSTANCE.getAnchorLiveRank(ctx, it) }

    suspend fun getAnchorRoomTopRank(ctx: Any? = null): ResultBean<AnchorRankMessages.TopRankResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.AnchorRoomProtocol.INSTANCE.getAnchorRoomTopRank(ctx, it) }
}
