package com.vellara.service.protocol.suspends

import app.proto.recommend.RecommendMatchResultRequest
import app.proto.recommend.RecommendMatchResultResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of RecommendProtocolCalls as suspend functions, for Kotlin callers.
 */
object RecommendProtocol {
    suspend fun getRecommendMatchResult(matchId: Long, context: Any? = null): ResultBean<RecommendMatchResultResponse> =
        suspendCoroutineUninterceptedOrReturn { RecommendProtocolCalls.INSTANCE.getRecommendMatchResult(matchId, context, it) }
}
