package com.vellara.service.protocol.suspends

import app.proto.index.SearchResult
import app.proto.index.SearchRoomRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of IndexProtocolCalls as suspend functions, for Kotlin callers.
 */
object IndexProtocol {
    suspend fun searchRoomAndPlayer(keyword: String, context: Any? = null): ResultBean<SearchResult> =
        suspendCoroutineUninterceptedOrReturn { IndexProtocolCalls.INSTANCE.searchRoomAndPlayer(keyword, context, it) }
}
