/*
 * Wraps the home navigation, collection and footprint requests of the Java PHomeSuspend singleton
 * as suspend functions that hand their continuation to the Java method and return its ResultBean.
 * Only homeNav takes a CacheType, which is forwarded unchanged.
 */
package com.vellara.service.protocol.suspends.ktx

import com.dalvenix.core.data.cache.CacheType
import homepb.nano.phome.HomeNavReq
import homepb.nano.phome.HomeNavRes
import homepb.nano.phome.MyCollectionReq
import homepb.nano.phome.MyCollectionRes
import homepb.nano.phome.MyFootprintReq
import homepb.nano.phome.MyFootprintRes
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class PHomeSuspend as suspend functions, for Kotlin callers.
 */
object PHomeSuspend {
    /**
     * tag has a default but cacheStrategy after it does not, so the default can be used only by
     * naming the last argument, as in homeNav(1, 0, false, cacheStrategy = type); a purely
     * positional call must give tag too.
     */
    suspend fun homeNav(navType: Int, page: Int, shortLinkOnly: Boolean, tag: Any? = null, cacheStrategy: CacheType): ResultBean<HomeNavRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PHomeSuspend.INSTANCE.homeNav(navType, page, shortLinkOnly, tag, cacheStrategy, it) }

    /**
     * page comes before pageSize, so myCollection(1, 20) asks for page 1 of 20 entries.
     */
    suspend fun myCollection(page: Int, pageSize: Int, tag: Any? = null): ResultBean<MyCollectionRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PHomeSuspend.INSTANCE.myCollection(page, pageSize, tag, it) }

    /**
     * Same page-then-pageSize order as myCollection.
     */
    suspend fun myFootprint(page: Int, pageSize: Int, tag: Any? = null): ResultBean<MyFootprintRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.PHomeSuspend.INSTANCE.myFootprint(page, pageSize, tag, it) }
}
