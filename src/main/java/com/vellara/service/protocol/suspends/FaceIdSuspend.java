/*
 * Makes the face-verification exchange two suspend calls. getFaceIdToken sends a name and ID
 * number, and postFaceVerifyResult sends a token, order number, result, code and message. Both go
 * through request, which submits the message with an empty response through ReqBuilder under
 * servant faceid.FaceIdExtObj. It returns COROUTINE_SUSPENDED or the finished ResultBean.
 */
package com.vellara.service.protocol.suspends;

import app.proto.faceid.GetFaceIdTokenReq;
import app.proto.faceid.GetFaceIdTokenRsp;
import app.proto.faceid.PostFaceVerifyResultReq;
import app.proto.faceid.PostFaceVerifyResultRsp;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * faceid.FaceIdExtObj
 */
public final class FaceIdSuspend {
  public static final FaceIdSuspend INSTANCE = new FaceIdSuspend();

  private FaceIdSuspend() {
  }

  final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object lifecycleOwner,
      REQ req, RSP res, String funcName, boolean shortLinkOnly,
      Continuation<? super ResultBean<RSP>> continuation) {
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
    ReqBuilder.execute$default(new ReqBuilder(lifecycleOwner, safeContinuation).setReq(req).setRes(res).setFunName(funcName).setServantName("faceid.FaceIdExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    Object object = safeContinuation.getOrThrow();
    if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(continuation);
    }
    return object;
  }

  /**
   * lifecycleOwner comes first in both methods and neither has a default-argument bridge, so
   * callers always supply it, null included.
   */
  public final Object getFaceIdToken(Object lifecycleOwner, String name, String idNumber,
      Continuation<? super ResultBean<GetFaceIdTokenRsp>> continuation) {
    GetFaceIdTokenReq req = new GetFaceIdTokenReq();
    req.name = name;
    req.idNumber = idNumber;
    // Wire names here carry a FaceId_ prefix, unlike the plain function names used by the other
    // service wrappers.
    return request(lifecycleOwner, req, new GetFaceIdTokenRsp(), "FaceId_GetFaceIdToken", false, continuation);
  }

  public final Object postFaceVerifyResult(Object lifecycleOwner, String token, String orderNo, String result,
      String code, String message,
      Continuation<? super ResultBean<PostFaceVerifyResultRsp>> continuation) {
    // All five strings are copied into the request as given; none is checked for null or empty
    // before sending.
    PostFaceVerifyResultReq req = new PostFaceVerifyResultReq();
    req.token = token;
    req.orderNo = orderNo;
    req.result = result;
    req.code = code;
    req.message = message;
    return request(lifecycleOwner, req, new PostFaceVerifyResultRsp(), "FaceId_PostFaceVerifyResult", false, continuation);
  }
}
