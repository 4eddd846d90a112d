/*
 * Handles the room game info reply by posting OnRoomGameInfoGet on the event bus on both paths,
 * with the silent flag passed along. The response is posted on success, and null is posted on
 * error. When silent is set, the error toast is suppressed.
 */
package com.talrelin.miya.game.service

import app.proto.GameProto
import com.garradex.miya.service.game.GameEvent
import com.vellara.service.protocol.GameProtocol
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.ui.ToastUtils

class RoomGameInfoCallback(
    private val silent: Boolean,
    private val roomInfo: GameProto.GameRoomInfoReq?,
    callback: GameProto.GameRoomInfoReq
) : GameProtocol.GameRoomInfoProtocol(callback) {


    override fun onResponse(response: GameProto.GameRoomInfoRsp?, fromCache: Boolean) {
        super.onResponse(response, fromCache)

        CoreEventBus.post(GameEvent.OnRoomGameInfoGet(response, silent))
    }

    override fun onError(error: NetError?, fromCache: Boolean) {
        super.onError(error, fromCache)
        if (!silent) {
            ToastUtils.show3(error?.message)
        }

        // Subscribers receive a null response on failure, so they must handle null.
        CoreEventBus.post(GameEvent.OnRoomGameInfoGet(null, silent))
    }
}
