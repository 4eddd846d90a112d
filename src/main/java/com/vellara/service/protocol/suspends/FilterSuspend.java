/*
 * Wraps the avatar check as a single suspend call. isHumanAvatarImage puts the image URL into a
 * HumanAvatarCheckReq. request sends it through ReqBuilder under servant filter.FilterExtObj and
 * returns COROUTINE_SUSPENDED or the ResultBean holding a HumanAvatarCheckRsp.
 */
package com.vellara.service.protocol.suspends;

import app.proto.filter.HumanAvatarCheckReq;
import app.proto.filter.HumanAvatarCheckRsp;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * filter.FilterExtObj
 */
public final class FilterSuspend {
  public static final FilterSuspend INSTANCE = new FilterSuspend();

  private FilterSuspend() {
  }

  final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object lifecycleOwner,
      REQ req, RSP res, String funcName, boolean shortLinkOnly,
      Continuation<? super ResultBean<RSP>> continuation) {
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
    ReqBuilder.execute$default(new ReqBuilder(lifecycleOwner, safeContinuation).setReq(req).setRes(res).setFunName(funcName).setServantName("filter.FilterExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    Object object = safeContinuation.getOrThrow();
    if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(continuation);
    }
    return object;
  }

  public final Object isHumanAvatarImage(String imageUrl, Object lifecycleOwner,
      Continuation<? super ResultBean<HumanAvatarCheckRsp>> continuation) {
    HumanAvatarCheckReq req = new HumanAvatarCheckReq();
    req.imageUrl = imageUrl;
    // This call passes true for shortLinkOnly and goes out under the name IsTheImageOfAHumanAvatar
    // rather than the Java method name; the URL is forwarded unchanged.
    return request(lifecycleOwner, req, new HumanAvatarCheckRsp(), "IsTheImageOfAHumanAvatar", true, continuation);
  }
}
