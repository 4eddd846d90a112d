/*
 * Wraps the two egg-cracking requests of the Java CrackEggSuspend singleton as suspend functions.
 * Each one passes its continuation on as the last argument and yields whatever ResultBean the Java
 * method produces, either at once or after it resumes the continuation.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.crackegg.GetCrackLogHorseReq
import app.proto.crackegg.GetCrackLogHorseRsp
import app.proto.crackegg.ManyCrackEggReq
import app.proto.crackegg.ManyCrackEggRsp
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class CrackEggSuspend as suspend functions, for Kotlin callers.
 */
object CrackEggSuspend {
    /**
     * type and count are both Int and are forwarded in this order, so getCrackLogHorse(3, 10) and
     * getCrackLogHorse(10, 3) both compile but send different requests.
     */
    suspend fun getCrackLogHorse(type: Int, count: Int, lifecycleOwner: Any? = null): ResultBean<GetCrackLogHorseRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.CrackEggSuspend.INSTANCE.getCrackLogHorse(type, count, lifecycleOwner, it) }

    /**
     * count and auto go through unchanged, with no range check on count here.
     */
    suspend fun manyCrackEgg(count: Int, auto: Boolean, lifecycleOwner: Any? = null): ResultBean<ManyCrackEggRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.CrackEggSuspend.INSTANCE.manyCrackEgg(count, auto, lifecycleOwner, it) }
}
