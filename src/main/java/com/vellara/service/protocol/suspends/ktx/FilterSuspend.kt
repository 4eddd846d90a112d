package com.vellara.service.protocol.suspends.ktx

import app.proto.filter.HumanAvatarCheckReq
import app.proto.filter.HumanAvatarCheckRsp
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class FilterSuspend as suspend functions, for Kotlin callers.
 */
object FilterSuspend {
    suspend fun isHumanAvatarImage(imageUrl: String, lifecycleOwner: Any? = null): ResultBean<HumanAvatarCheckRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FilterSuspend.INSTANCE.isHumanAvatarImage(imageUrl, lifecycleOwner, it) }
}
