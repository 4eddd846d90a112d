package com.vellara.service.protocol.suspends

import pb.nano.gift.GetBatchSendGiftConfReq
import pb.nano.gift.GetBatchSendGiftConfRes
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of GiftSuspendCalls as suspend functions, for Kotlin callers.
 */
object GiftSuspend {
    suspend fun getBatchSendGiftConf(roomId: Long, tag: Any? = null): ResultBean<GetBatchSendGiftConfRes> =
        suspendCoroutineUninterceptedOrReturn { GiftSuspendCalls.INSTANCE.getBatchSendGiftConf(roomId, tag, it) }
}
