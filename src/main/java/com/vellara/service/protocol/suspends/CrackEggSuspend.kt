package com.vellara.service.protocol.suspends

import app.proto.crackegg.GetCrackLogHorseReq
import app.proto.crackegg.GetCrackLogHorseRsp
import app.proto.crackegg.ManyCrackEggReq
import app.proto.crackegg.ManyCrackEggRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of CrackEggSuspendCalls as suspend functions, for Kotlin callers.
 */
object CrackEggSuspend {
    suspend fun getCrackLogHorse(type: Int, count: Int, lifecycleOwner: Any? = null): ResultBean<GetCrackLogHorseRsp> =
        suspendCoroutineUninterceptedOrReturn { CrackEggSuspendCalls.INSTANCE.getCrackLogHorse(type, count, lifecycleOwner, it) }

    suspend fun manyCrackEgg(count: Int, auto: Boolean, lifecycleOwner: Any? = null): ResultBean<ManyCrackEggRsp> =
        suspendCoroutineUninterceptedOrReturn { CrackEggSuspendCalls.INSTANCE.manyCrackEgg(count, auto, lifecycleOwner, it) }
}
