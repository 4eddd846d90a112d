package com.vellara.service.protocol.suspends.ktx

import app.proto.index.SearchResult
import app.proto.index.SearchRoomRequest
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class IndexProtocol as suspend functions, for Kotlin callers.
 */
object IndexProtocol {
    suspend fun searchRoomAndPlayer(keyword: String, context: Any? = null): ResultBean<SearchResult> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.IndexProtocol.INSTANCE.searchRoomAndPlayer(keyword, context, it) }
}
