package com.vellara.service.protocol.suspends

import app.proto.filter.HumanAvatarCheckReq
import app.proto.filter.HumanAvatarCheckRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of FilterSuspendCalls as suspend functions, for Kotlin callers.
 */
object FilterSuspend {
    suspend fun isHumanAvatarImage(imageUrl: String, lifecycleOwner: Any? = null): ResultBean<HumanAvatarCheckRsp> =
        suspendCoroutineUninterceptedOrReturn { FilterSuspendCalls.INSTANCE.isHumanAvatarImage(imageUrl, lifecycleOwner, it) }
}
