/*
 * Refreshes the cached hall navigation in the background. updateCache fetches a fresh
 * HallNavResponse, compares its tab list with the cached one, and passes the result to
 * storeNavResponse only when the tab list differs. storeNavResponse either replaces the preloaded
 * nav data held by HallPageApi or, when nothing is preloaded, delivers the response through
 * onHallNavResponse.
 */
package com.fenlario.module.hallpage.nav

import com.fenlario.module.hallpage.hallapi.api.HallPageApi
import com.vellara.service.protocol.suspends.ProtocolRequest
import com.vellara.service.protocol.suspends.ProtocolResult
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.request.option.RequestOption
import com.dalvenix.core.service.ServiceLocator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import plugin_pb.nano.PhomeExt.HallNavItem
import plugin_pb.nano.PhomeExt.HallNavResponse

object HallNavUtil {

    fun updateCache(cache: HallNavResponse?) {
        // Runs on GlobalScope, so the request is not bound to any caller's lifecycle and the
        // caller gets no result back.
        GlobalScope.launch {
            val result: ProtocolResult<HallNavResponse> = ProtocolRequest.request(0, 0, true, null, RequestOption)
            if (result.isError) {
                return@launch
            }
            // A null cache, a failed request or null data ends the refresh without storing
            // anything.
            if (cache == null || !result.isSuccess) {
                return@launch
            }
            val data = result.data ?: return@launch
            var needToUpdate = true
            // Nothing is stored when either the cache or the new response has no nav entries. With
            // different counts needToUpdate stays true. With equal counts, an id or name mismatch
            // at any index, or a different selected tab, makes it true.
            if (cache.navList.isNotEmpty() && !data.navList.isNullOrEmpty()) {
                // 条目数相同时逐项比较 id 与名称, 以及选中的导航项
                if (data.navList.size == cache.navList.size) {
                    var allSame = true
                    for (j in data.navList.indices) {
                        if (data.navList[j].id != cache.navList[j].id ||
                                data.navList[j].name != cache.navList[j].name) {
                            allSame = false
                            break
                        }
                    }
                    // When neither list has a selected tab, both values are null and compare as
                    // equal.
                    val newCheckItem = getSelectedNav(data.navList)
                    val cacheCheckItem = getSelectedNav(cache.navList)
                    if (newCheckItem?.id != cacheCheckItem?.id
                            || newCheckItem?.name != cacheCheckItem?.name) {
                        allSame = false
                    }
                    needToUpdate = !allSame
                }
                LogUtil.log("HallNavUtil", "needToUpdate == $needToUpdate !")
                if (needToUpdate) {
                    storeNavResponse(result)
                }
            }
        }
    }

    /**
     * Returns the first tab flagged as selected, or null if there is none.
     */
    private fun getSelectedNav(navList: Array<HallNavItem>): HallNavItem? {
        for (selectNav in navList) {
            if (selectNav.selected) {
                return selectNav
            }
        }
        return null
    }

    private fun storeNavResponse(result: ProtocolResult<HallNavResponse>) {
        LogUtil.log("HallNavUtil", "needToUpdate == true !")
        val hallPageApi: HallPageApi = ServiceLocator.get(HallPageApi::class.java)
        // Preloaded data that already exists is overwritten. Otherwise the response goes to
        // onHallNavResponse with false and 0.
        if (hallPageApi.preloadHallNavData != null) {
            LogUtil.log("HallNavUtil", "needToUpdate == true ! update cache!")
            val hallPageApi: HallPageApi = ServiceLocator.get(HallPageApi::class.java)
            hallPageApi.preloadHallNavData = result.data
        } else {
            LogUtil.log("HallNavUtil", "needToUpdate == true ! update from net !")
            val hallPageApi = ServiceLocator.get(HallPageApi::class.java)
            hallPageApi.onHallNavResponse(result.data, false, 0)
        }
    }
}
