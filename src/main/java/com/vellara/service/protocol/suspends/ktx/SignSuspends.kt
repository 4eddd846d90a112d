/*
 * Wraps the Java SignSuspends singleton for coroutines: each function hands the continuation from
 * suspendCoroutineUninterceptedOrReturn to the Java method of the same name and returns that
 * method's value at once unless it signals suspension. Besides the continuation, only the optional
 * tag, null by default, is forwarded.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.SignProto
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class SignSuspends as suspend functions, for Kotlin callers.
 */
object SignSuspends {
    suspend fun getSignPoolAward(tag: Any? = null): ResultBean<SignProto.SignPoolAwardRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.SignSuspends.INSTANCE.getSignPoolAward(tag, it) }

    suspend fun sign(tag: Any? = null): ResultBean<SignProto.SignRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.SignSuspends.INSTANCE.sign(tag, it) }

    suspend fun getSignHistory(tag: Any? = null): ResultBean<SignProto.SignHistoryRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.SignSuspends.INSTANCE.getSignHistory(tag, it) }

    suspend fun getSignStatus(tag: Any? = null): ResultBean<SignProto.SignStatusRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.SignSuspends.INSTANCE.getSignStatus(tag, it) }
}
