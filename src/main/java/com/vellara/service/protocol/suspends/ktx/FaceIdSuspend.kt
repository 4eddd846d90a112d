/*
 * Makes the two face-verification requests of the Java FaceIdSuspend singleton callable as suspend
 * functions, handing each caller's continuation straight to the Java method. Neither function has
 * a default for lifecycleOwner, so it is always passed first.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.faceid.GetFaceIdTokenReq
import app.proto.faceid.GetFaceIdTokenRsp
import app.proto.faceid.PostFaceVerifyResultReq
import app.proto.faceid.PostFaceVerifyResultRsp
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class FaceIdSuspend as suspend functions, for Kotlin callers.
 */
object FaceIdSuspend {
    suspend fun getFaceIdToken(lifecycleOwner: Any?, name: String, idNumber: String): ResultBean<GetFaceIdTokenRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FaceIdSuspend.INSTANCE.getFaceIdToken(lifecycleOwner, name, idNumber, it) }

    /**
     * All five strings are non-null and forwarded in the declared order. Because they share one
     * type, mixing up token, orderNo, result, code or message compiles without warning; named
     * arguments are the only check.
     */
    suspend fun postFaceVerifyResult(lifecycleOwner: Any?, token: String, orderNo: String, result: String, code: String, message: String): ResultBean<PostFaceVerifyResultRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.FaceIdSuspend.INSTANCE.postFaceVerifyResult(lifecycleOwner, token, orderNo, result, code, message, it) }
}
