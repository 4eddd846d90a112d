/*
 * Handles the reply to the end-live request. A response is passed straight to the base protocol
 * class. An error is additionally posted as a failed toast event carrying the error message, which
 * may be null, and logged under the AnchorRoomService tag.
 */
package com.talrelin.miya.anchorroom.service

import com.garradex.miya.service.user.event.EventToast
import com.vellara.service.protocol.AnchorRoomProtocol
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.Logger
import com.dalvenix.core.rpc.error.NetError
import pb.nano.AnchorRoomExt

class EndLiveCallback : AnchorRoomProtocol.EndLive {

    constructor(request: AnchorRoomExt.EndLiveReq) : super(request) {}

    override fun onResponse(response: AnchorRoomExt.EndLiveRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
    }

    override fun onError(error: NetError?, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Posts the toast after the base handling; a null error yields a toast event with a null
        // message.
        CoreEventBus.post(EventToast.ToastMsg(false, error?.message))
        Logger.error("AnchorRoomService", "endLive error : %s", error?.message)
    }

}
