/*
 * Lets coroutines call the Java StoreSuspends singleton: each function passes its arguments and
 * the continuation from suspendCoroutineUninterceptedOrReturn to the same-named Java method,
 * returning its value directly unless that method suspends.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.DressStoreProto
import app.proto.StoreProto
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class StoreSuspends as suspend functions, for Kotlin callers.
 */
object StoreSuspends {
    suspend fun getDressStoreConf(tag: Any? = null): ResultBean<DressStoreProto.DressStoreConfRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.StoreSuspends.INSTANCE.getDressStoreConf(tag, it) }

    suspend fun getDressStoreDetails(dressId: Int, tag: Any? = null): ResultBean<StoreProto.DressStoreDetailsRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.StoreSuspends.INSTANCE.getDressStoreDetails(dressId, tag, it) }

    /**
     * type, dressId and count go in this order with no check on count, so zero or negative counts
     * reach the Java side unchanged.
     */
    suspend fun buyDress(type: Int, dressId: Long, count: Int, tag: Any? = null): ResultBean<StoreProto.BuyDressRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.StoreSuspends.INSTANCE.buyDress(type, dressId, count, tag, it) }
}
