package com.vellara.service.protocol.suspends

import app.proto.StoreProto
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of StoreSuspendsCalls as suspend functions, for Kotlin callers.
 */
object StoreSuspends {
    suspend fun getDressStoreConf(tag: Any? = null): ResultBean<StoreProto.DressStoreConfRsp> =
        suspendCoroutineUninterceptedOrReturn { StoreSuspendsCalls.INSTANCE.getDressStoreConf(tag, it) }

    suspend fun getDressStoreDetails(dressId: Int, tag: Any? = null): ResultBean<StoreProto.DressStoreDetailsRsp> =
        suspendCoroutineUninterceptedOrReturn { StoreSuspendsCalls.INSTANCE.getDressStoreDetails(dressId, tag, it) }

    suspend fun buyDress(type: Int, dressId: Long, count: Int, tag: Any? = null): ResultBean<StoreProto.BuyDressRsp> =
        suspendCoroutineUninterceptedOrReturn { StoreSuspendsCalls.INSTANCE.buyDress(type, dressId, count, tag, it) }
}
