/*
 * Sends an empty RecommendRoomInfoReq through rpc over the long link, network only, and wraps the
 * answer with toProtocol.
 */
package com.vellara.service.protocol.suspends

import app.proto.ChairMessages

/**
 * Rooms recommended on leaving a room (room.RoomExtObj RecommendRoomInfo).
 */
object RecommendRoomProtocol {
    suspend fun getRecommendRoom(tag: Any? = null): ProtocolResult<ChairMessages.GetRecommendRoomRes?> =
            rpc(tag, "room.RoomExtObj", "RecommendRoomInfo", ChairMessages.RecommendRoomInfoReq(), ChairMessages.GetRecommendRoomRes()).toProtocol()
}
