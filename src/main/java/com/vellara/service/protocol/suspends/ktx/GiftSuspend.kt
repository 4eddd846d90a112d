package com.vellara.service.protocol.suspends.ktx

import pb.nano.gift.GetBatchSendGiftConfReq
import pb.nano.gift.GetBatchSendGiftConfRes
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class GiftSuspend as suspend functions, for Kotlin callers.
 */
object GiftSuspend {
    suspend fun getBatchSendGiftConf(roomId: Long, tag: Any? = null): ResultBean<GetBatchSendGiftConfRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.GiftSuspend.INSTANCE.getBatchSendGiftConf(roomId, tag, it) }
}
