package com.vellara.service.protocol.suspends

import com.dalvenix.core.data.cache.CacheType
import homepb.nano.phome.HomeNavReq
import proto.hall.msg.HallNavResponse

/**
 * The navigation of the home page (phome.PHomeExtObj HomeNav), read from the cache or the
 * network as the caller asks.
 */
object HallProtocol {
    suspend fun getHomeNav(navType: Int, page: Int, shortLinkOnly: Boolean, tag: Any?, cacheType: CacheType): ProtocolResult<HallNavResponse?> {
        val req = HomeNavReq()
        req.navType = navType
        req.page = page
        return ProtocolResult.of(rpc(tag, "phome.PHomeExtObj", "HomeNav", req, HallNavResponse(), shortLinkOnly, cacheType))
    }
}
