/*
 * Each function suspends with suspendCoroutineUninterceptedOrReturn and hands its continuation to
 * the matching method of the Java ActivityProtocol singleton. That method must either return the
 * result at once or return COROUTINE_SUSPENDED and resume the continuation exactly once later. The
 * four functions ending in Proto are aliases that rename their arguments.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.Messages
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class ActivityProtocol as suspend functions, for Kotlin callers.
 */
object ActivityProtocol {
    suspend fun getActivity(type: Int, ctx: Any? = null): ResultBean<Messages.Envelope> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.ActivityProtocol.INSTANCE.getActivity(type, ctx, it) }

    suspend fun clientGetActivity(ctx: Any? = null): ResultBean<Messages.Pair> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.ActivityProtocol.INSTANCE.clientGetActivity(ctx, it) }

    suspend fun clientCheckWelfare(type: Int, ctx: Any? = null): ResultBean<Messages.IntegerMap> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.ActivityProtocol.INSTANCE.clientCheckWelfare(type, ctx, it) }

    suspend fun listWelfare(type: Int, count: Int, ctx: Any? = null): ResultBean<Messages.Items> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.ActivityProtocol.INSTANCE.listWelfare(type, count, ctx, it) }

    suspend fun getClientActivityProto(ctx: Any? = null) = clientGetActivity(ctx)

    /**
     * activityId is passed as getActivity's type.
     */
    suspend fun getConfigsProto(activityId: Int, ctx: Any? = null) = getActivity(activityId, ctx)

    /**
     * relActivityId is passed as listWelfare's count, not as a second id.
     */
    suspend fun getTaskStatusProto(activityId: Int, relActivityId: Int, ctx: Any? = null) = listWelfare(activityId, relActivityId, ctx)

    /**
     * relActivityId becomes the type argument of clientCheckWelfare.
     */
    suspend fun getFinishedDetailProto(relActivityId: Int, ctx: Any? = null) = clientCheckWelfare(relActivityId, ctx)
}
