package com.vellara.service.protocol.suspends

import com.dalvenix.core.data.cache.CacheType
import homepb.nano.phome.HomeNavReq
import homepb.nano.phome.HomeNavRes
import homepb.nano.phome.MyCollectionReq
import homepb.nano.phome.MyCollectionRes
import homepb.nano.phome.MyFootprintReq
import homepb.nano.phome.MyFootprintRes
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of PHomeSuspendCalls as suspend functions, for Kotlin callers.
 */
object PHomeSuspend {
    suspend fun homeNav(navType: Int, page: Int, shortLinkOnly: Boolean, tag: Any? = null, cacheStrategy: CacheType): ResultBean<HomeNavRes> =
        suspendCoroutineUninterceptedOrReturn { PHomeSuspendCalls.INSTANCE.homeNav(navType, page, shortLinkOnly, tag, cacheStrategy, it) }

    suspend fun myCollection(page: Int, pageSize: Int, tag: Any? = null): ResultBean<MyCollectionRes> =
        suspendCoroutineUninterceptedOrReturn { PHomeSuspendCalls.INSTANCE.myCollection(page, pageSize, tag, it) }

    suspend fun myFootprint(page: Int, pageSize: Int, tag: Any? = null): ResultBean<MyFootprintRes> =
        suspendCoroutineUninterceptedOrReturn { PHomeSuspendCalls.INSTANCE.myFootprint(page, pageSize, tag, it) }
}
