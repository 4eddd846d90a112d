package com.vellara.service.protocol.suspends

import com.dalvenix.core.data.cache.CacheType
import com.google.protobuf.nano.MessageNano
import kotlin.coroutines.suspendCoroutine

/**
 * Sends one request through ReqBuilder and suspends until its answer, decoded into rsp, or its
 * error arrives. Without shortLinkOnly the call goes over the long link.
 */
internal suspend fun <REQ : MessageNano, RSP : MessageNano> rpc(
        tag: Any?,
        servantName: String,
        funName: String,
        req: REQ,
        rsp: RSP,
        shortLinkOnly: Boolean = false,
        cacheType: CacheType = CacheType.NetOnly
): ResultBean<RSP> = suspendCoroutine {
    ReqBuilder<REQ, RSP>(tag, it)
            .setReq(req)
            .setRes(rsp)
            .setFunName(funName)
            .setServantName(servantName)
            .setShortLinkOnly(shortLinkOnly)
            .execute2(cacheType)
}

internal fun <T> ResultBean<T>.toProtocol(): ProtocolResult<T?> = ProtocolResult.of(this)
