package com.vellara.service.protocol.suspends

import app.proto.ltoslink.ShortLinkRequest
import app.proto.ltoslink.ShortLinkResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of LinkProtocolCalls as suspend functions, for Kotlin callers.
 */
object LinkProtocol {
    suspend fun getShortLink(url: String, context: Any? = null): ResultBean<ShortLinkResponse> =
        suspendCoroutineUninterceptedOrReturn { LinkProtocolCalls.INSTANCE.getShortLink(url, context, it) }
}
