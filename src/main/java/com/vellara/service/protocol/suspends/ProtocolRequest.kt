package com.vellara.service.protocol.suspends

import homepb.nano.phome.HomeNavReq
import plugin_pb.nano.PhomeExt.HallNavResponse

/**
 * The navigation of the hall page (phome.PHomeExtObj HomeNav) from the network; the request
 * option the page passes changes nothing here.
 */
object ProtocolRequest {
    suspend fun request(navType: Int, page: Int, shortLinkOnly: Boolean, tag: Any?, option: Any?): ProtocolResult<HallNavResponse> {
        val req = HomeNavReq()
        req.navType = navType
        req.page = page
        return ProtocolResult.of(rpc(tag, "phome.PHomeExtObj", "HomeNav", req, HallNavResponse(), shortLinkOnly))
    }
}
