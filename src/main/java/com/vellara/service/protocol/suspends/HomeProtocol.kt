package com.vellara.service.protocol.suspends

import hall.proto.phome.ScreenConditionRequest
import hall.proto.phome.ScreenConditionResponse
import hall.proto.phome.ScreenRoomRequest
import hall.proto.phome.ScreenRoomResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of HomeProtocolCalls as suspend functions, for Kotlin callers.
 */
object HomeProtocol {
    suspend fun getScreenCondition(type: Int, sort: Int, context: Any? = null): ResultBean<ScreenConditionResponse> =
        suspendCoroutineUninterceptedOrReturn { HomeProtocolCalls.INSTANCE.getScreenCondition(type, sort, context, it) }

    suspend fun getScreenRoom(tagIds: IntArray, gameIds: IntArray, filterSwitch: Boolean, page: Int, pageSize: Int, context: Any? = null): ResultBean<ScreenRoomResponse> =
        suspendCoroutineUninterceptedOrReturn { HomeProtocolCalls.INSTANCE.getScreenRoom(tagIds, gameIds, filterSwitch, page, pageSize, context, it) }
}
