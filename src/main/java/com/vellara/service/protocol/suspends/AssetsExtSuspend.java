/*
 * Exposes the asset service as suspend-style calls. Each public method fills a protobuf request
 * and passes it to request with an empty response message of the matching type. request sends both
 * through ReqBuilder under the servant name assets.AssetsExtObj. Callers pass a Kotlin
 * Continuation and get back either the coroutine-suspended marker or the finished ResultBean. The
 * only state is the single INSTANCE.
 */
package com.vellara.service.protocol.suspends;

import app.proto.money.GetMoneyReq;
import app.proto.money.GetMoneyRsp;
import app.proto.money.MyDressDetailsReq;
import app.proto.money.MyDressDetailsRsp;
import app.proto.money.MyDressReq;
import app.proto.money.MyDressRsp;
import app.proto.money.UseEffectReq;
import app.proto.money.UseEffectRsp;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * assets.AssetsExtObj
 */
public final class AssetsExtSuspend {
  public static final AssetsExtSuspend INSTANCE = new AssetsExtSuspend();

  private AssetsExtSuspend() {
  }

  final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object lifecycleOwner,
      REQ req, RSP res, String funcName, boolean shortLinkOnly,
      Continuation<? super ResultBean<RSP>> continuation) {
    // Wrapping the intercepted continuation in SafeContinuation lets ReqBuilder resume it early,
    // so getOrThrow returns the value directly, or later, on the caller's dispatcher.
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
    // The trailing null, 1, null is Kotlin's default-argument bridge form: mask 1 leaves execute's
    // first parameter at its default.
    ReqBuilder.execute$default(new ReqBuilder(lifecycleOwner, safeContinuation).setReq(req).setRes(res).setFunName(funcName).setServantName("assets.AssetsExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    Object object = safeContinuation.getOrThrow();
    if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(continuation);
    }
    return object;
  }

  public final Object useEffect(int effectId, boolean enable, Object lifecycleOwner,
      Continuation<? super ResultBean<UseEffectRsp>> continuation) {
    UseEffectReq req = new UseEffectReq();
    req.effectId = effectId;
    // The request field is numeric, so true is sent as 1 and false as 0.
    req.enable = (enable ? 1 : 0);
    return request(lifecycleOwner, req, new UseEffectRsp(), "UseEffect", false, continuation);
  }

  /**
   * Kotlin default-argument bridge: bit 1 of mask means the caller omitted lifecycleOwner, so null
   * is used instead; marker is never read.
   */
  public static Object getMoney$default(AssetsExtSuspend assetsExtSuspend, Object lifecycleOwner,
      Continuation continuation, int mask, Object marker) {
    if ((mask & 1) != 0) {
      lifecycleOwner = null;
    }
    return assetsExtSuspend.getMoney(lifecycleOwner, continuation);
  }

  public final Object getMoney(Object lifecycleOwner, Continuation<? super ResultBean<GetMoneyRsp>> continuation) {
    return request(lifecycleOwner, new GetMoneyReq(), new GetMoneyRsp(), "GetMoney", false, continuation);
  }

  public final Object getMyDress(Object lifecycleOwner,
      Continuation<? super ResultBean<MyDressRsp>> continuation) {
    return request(lifecycleOwner, new MyDressReq(), new MyDressRsp(), "MyDress", false, continuation);
  }

  public final Object getMyDressDetails(int dressId, Object lifecycleOwner,
      Continuation<? super ResultBean<MyDressDetailsRsp>> continuation) {
    MyDressDetailsReq req = new MyDressDetailsReq();
    req.dressId = dressId;
    return request(lifecycleOwner, req, new MyDressDetailsRsp(), "MyDressDetails", false, continuation);
  }
}
