/*
 * Wraps the two screening requests of the Java HomeProtocol singleton as suspend functions that
 * hand the continuation on and return the ResultBean the Java method produces. The optional
 * context defaults to null and is forwarded untouched.
 */
package com.vellara.service.protocol.suspends.ktx

import hall.proto.phome.ScreenConditionRequest
import hall.proto.phome.ScreenConditionResponse
import hall.proto.phome.ScreenRoomRequest
import hall.proto.phome.ScreenRoomResponse
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class HomeProtocol as suspend functions, for Kotlin callers.
 */
object HomeProtocol {
    /**
     * type and sort are both Int and are forwarded in that order.
     */
    suspend fun getScreenCondition(type: Int, sort: Int, context: Any? = null): ResultBean<ScreenConditionResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.HomeProtocol.INSTANCE.getScreenCondition(type, sort, context, it) }

    /**
     * The two IntArrays are handed over as given, including empty arrays, followed by filterSwitch
     * and then page before pageSize.
     */
    suspend fun getScreenRoom(tagIds: IntArray, gameIds: IntArray, filterSwitch: Boolean, page: Int, pageSize: Int, context: Any? = null): ResultBean<ScreenRoomResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.HomeProtocol.INSTANCE.getScreenRoom(tagIds, gameIds, filterSwitch, page, pageSize, context, it) }
}
