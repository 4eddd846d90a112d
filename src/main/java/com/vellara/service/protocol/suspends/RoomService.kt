/*
 * queryRoomList builds the condition request itself and sends it through rpc. searchRooms hands
 * the chosen tags, games and switch to HomeProtocol.getScreenRoom. Both methods return a
 * ProtocolResult.
 */
package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.HomeProtocol
import hall.proto.phome.ScreenConditionRequest
import proto.room.data.ScreenConditionResult

/**
 * The room filter of the hall (phome.PHomeExtObj): its conditions, and the rooms that match.
 */
object RoomService {
    suspend fun queryRoomList(hallId: Int, categoryId: Int, tag: Any? = null): ProtocolResult<ScreenConditionResult?> {
        val req = ScreenConditionRequest()
        // hallId travels in the request's type field and categoryId in its sort field.
        req.type = hallId
        req.sort = categoryId
        return rpc(tag, "phome.PHomeExtObj", "ScreenCondition", req, ScreenConditionResult()).toProtocol()
    }

    suspend fun searchRooms(tagIds: IntArray, gameIds: IntArray, filterSwitch: Boolean, hallId: Int, categoryId: Int, tag: Any? = null) =
            HomeProtocol.getScreenRoom(tagIds, gameIds, filterSwitch, hallId, categoryId, tag).toProtocol()
}
