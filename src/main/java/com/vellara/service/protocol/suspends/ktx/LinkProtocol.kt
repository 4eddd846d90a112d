package com.vellara.service.protocol.suspends.ktx

import app.proto.ltoslink.ShortLinkRequest
import app.proto.ltoslink.ShortLinkResponse
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class LinkProtocol as suspend functions, for Kotlin callers.
 */
object LinkProtocol {
    suspend fun getShortLink(url: String, context: Any? = null): ResultBean<ShortLinkResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.LinkProtocol.INSTANCE.getShortLink(url, context, it) }
}
