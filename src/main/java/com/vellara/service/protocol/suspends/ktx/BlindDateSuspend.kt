/*
 * Each function suspends with suspendCoroutineUninterceptedOrReturn and passes its continuation,
 * with the lifecycleOwner, to the matching method of the Java BlindDateSuspend singleton. That
 * method must return the result at once, or return COROUTINE_SUSPENDED and resume the continuation
 * exactly once later. SuspendApi is the caller that wraps each ResultBean with toProtocol.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.blinddate.ChangeStateReq
import app.proto.blinddate.ChangeStateRsp
import app.proto.blinddate.ChooseLoveReq
import app.proto.blinddate.ChooseLoveRsp
import app.proto.blinddate.EndBlindDateReq
import app.proto.blinddate.EndBlindDateRsp
import app.proto.blinddate.PublicResultReq
import app.proto.blinddate.PublicResultRsp
import app.proto.blinddate.VipSitReq
import app.proto.blinddate.VipSitRsp
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class BlindDateSuspend as suspend functions, for Kotlin callers.
 */
object BlindDateSuspend {
    /**
     * state arrives unchanged from SuspendApi.setCurState.
     */
    suspend fun changeState(state: Int, lifecycleOwner: Any? = null): ResultBean<ChangeStateRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BlindDateSuspend.INSTANCE.changeState(state, lifecycleOwner, it) }

    /**
     * seat receives the type that SuspendApi.chooseInterestPlayer passes in.
     */
    suspend fun chooseLove(uid: Long, seat: Int, lifecycleOwner: Any? = null): ResultBean<ChooseLoveRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BlindDateSuspend.INSTANCE.chooseLove(uid, seat, lifecycleOwner, it) }

    /**
     * The uids list is handed to the Java method as given, and the answer is typed
     * PublicResultRsp.
     */
    suspend fun publishResult(roomId: Long, uids: List<Long>, lifecycleOwner: Any? = null): ResultBean<PublicResultRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BlindDateSuspend.INSTANCE.publishResult(roomId, uids, lifecycleOwner, it) }

    suspend fun endBlindDate(roomId: Long, lifecycleOwner: Any? = null): ResultBean<EndBlindDateRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BlindDateSuspend.INSTANCE.endBlindDate(roomId, lifecycleOwner, it) }

    /**
     * sitVip takes no room or player id, only the lifecycleOwner.
     */
    suspend fun sitVip(lifecycleOwner: Any? = null): ResultBean<VipSitRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BlindDateSuspend.INSTANCE.sitVip(lifecycleOwner, it) }
}
