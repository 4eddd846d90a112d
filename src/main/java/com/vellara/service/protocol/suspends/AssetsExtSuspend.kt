package com.vellara.service.protocol.suspends

import app.proto.money.GetMoneyReq
import app.proto.money.GetMoneyRsp
import app.proto.money.MyDressDetailsReq
import app.proto.money.MyDressDetailsRsp
import app.proto.money.MyDressReq
import app.proto.money.MyDressRsp
import app.proto.money.UseEffectReq
import app.proto.money.UseEffectRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of AssetsExtSuspendCalls as suspend functions, for Kotlin callers.
 */
object AssetsExtSuspend {
    suspend fun useEffect(effectId: Int, enable: Boolean, lifecycleOwner: Any? = null): ResultBean<UseEffectRsp> =
        suspendCoroutineUninterceptedOrReturn { AssetsExtSuspendCalls.INSTANCE.useEffect(effectId, enable, lifecycleOwner, it) }

    suspend fun getMoney(lifecycleOwner: Any? = null): ResultBean<GetMoneyRsp> =
        suspendCoroutineUninterceptedOrReturn { AssetsExtSuspendCalls.INSTANCE.getMoney(lifecycleOwner, it) }

    suspend fun getMyDress(lifecycleOwner: Any? = null): ResultBean<MyDressRsp> =
        suspendCoroutineUninterceptedOrReturn { AssetsExtSuspendCalls.INSTANCE.getMyDress(lifecycleOwner, it) }

    suspend fun getMyDressDetails(dressId: Int, lifecycleOwner: Any? = null): ResultBean<MyDressDetailsRsp> =
        suspendCoroutineUninterceptedOrReturn { AssetsExtSuspendCalls.INSTANCE.getMyDressDetails(dressId, lifecycleOwner, it) }
}
