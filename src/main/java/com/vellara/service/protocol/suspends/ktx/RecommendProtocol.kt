package com.vellara.service.protocol.suspends.ktx

import app.proto.recommend.RecommendMatchResultRequest
import app.proto.recommend.RecommendMatchResultResponse
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class RecommendProtocol as suspend functions, for Kotlin callers.
 */
object RecommendProtocol {
    suspend fun getRecommendMatchResult(matchId: Long, context: Any? = null): ResultBean<RecommendMatchResultResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.RecommendProtocol.INSTANCE.getRecommendMatchResult(matchId, context, it) }
}
