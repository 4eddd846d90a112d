package com.vellara.service.protocol.suspends

import app.proto.AnchorRankMessages
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of AnchorRoomProtocolCalls as suspend functions, for Kotlin callers.
 */
object AnchorRoomProtocol {
    suspend fun getAnchorHourRank(ctx: Any? = null): ResultBean<AnchorRankMessages.HourRankResponse> =
        suspendCoroutineUninterceptedOrReturn { AnchorRoomProtocolCalls.INSTANCE.getAnchorHourRank(ctx, it) }

    suspend fun getAnchorLiveRank(ctx: Any? = null): ResultBean<AnchorRankMessages.LiveRankResponse> =
        suspendCoroutineUninterceptedOrReturn { AnchorRoomProtocolCalls.INSTANCE.getAnchorLiveRank(ctx, it) }

    suspend fun getAnchorRoomTopRank(ctx: Any? = null): ResultBean<AnchorRankMessages.TopRankResponse> =
        suspendCoroutineUninterceptedOrReturn { AnchorRoomProtocolCalls.INSTANCE.getAnchorRoomTopRank(ctx, it) }
}
