/*
 * Each function suspends with suspendCoroutineUninterceptedOrReturn and hands its continuation to
 * the matching method of the Java AssetsExtSuspend singleton. That method must return the result
 * at once, or return COROUTINE_SUSPENDED and resume the continuation once later. The results stay
 * raw ResultBeans; ProtocolRequester wraps useEffect's result with toProtocol.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.money.GetMoneyReq
import app.proto.money.GetMoneyRsp
import app.proto.money.MyDressDetailsReq
import app.proto.money.MyDressDetailsRsp
import app.proto.money.MyDressReq
import app.proto.money.MyDressRsp
import app.proto.money.UseEffectReq
import app.proto.money.UseEffectRsp
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class AssetsExtSuspend as suspend functions, for Kotlin callers.
 */
object AssetsExtSuspend {
    /**
     * enable receives ProtocolRequester's using flag unchanged.
     */
    suspend fun useEffect(effectId: Int, enable: Boolean, lifecycleOwner: Any? = null): ResultBean<UseEffectRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.AssetsExtSuspend.INSTANCE.useEffect(effectId, enable, lifecycleOwner, it) }

    suspend fun getMoney(lifecycleOwner: Any? = null): ResultBean<GetMoneyRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.AssetsExtSuspend.INSTANCE.getMoney(lifecycleOwner, it) }

    suspend fun getMyDress(lifecycleOwner: Any? = null): ResultBean<MyDressRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.AssetsExtSuspend.INSTANCE.getMyDress(lifecycleOwner, it) }

    /**
     * ProtocolRequester.queryDecorate builds a MyDressDetailsReq itself and sends it through rpc
     * rather than calling this function.
     */
    suspend fun getMyDressDetails(dressId: Int, lifecycleOwner: Any? = null): ResultBean<MyDressDetailsRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.AssetsExtSuspend.INSTANCE.getMyDressDetails(dressId, lifecycleOwner, it) }
}
