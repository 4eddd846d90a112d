package com.vellara.service.protocol.suspends

import app.proto.SignProto
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of SignSuspendsCalls as suspend functions, for Kotlin callers.
 */
object SignSuspends {
    suspend fun getSignPoolAward(tag: Any? = null): ResultBean<SignProto.SignPoolAwardRsp> =
        suspendCoroutineUninterceptedOrReturn { SignSuspendsCalls.INSTANCE.getSignPoolAward(tag, it) }

    suspend fun sign(tag: Any? = null): ResultBean<SignProto.SignRsp> =
        suspendCoroutineUninterceptedOrReturn { SignSuspendsCalls.INSTANCE.sign(tag, it) }

    suspend fun getSignHistory(tag: Any? = null): ResultBean<SignProto.SignHistoryRsp> =
        suspendCoroutineUninterceptedOrReturn { SignSuspendsCalls.INSTANCE.getSignHistory(tag, it) }

    suspend fun getSignStatus(tag: Any? = null): ResultBean<SignProto.SignStatusRsp> =
        suspendCoroutineUninterceptedOrReturn { SignSuspendsCalls.INSTANCE.getSignStatus(tag, it) }
}
