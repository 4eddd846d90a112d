/*
 * Issues the two egg-cracking service calls as suspend functions. Each public method fills a
 * request from its arguments. request sends it with an empty response of the matching type through
 * ReqBuilder under servant crackegg.CrackEggExtObj, with shortLinkOnly false. The result is the
 * ResultBean if ReqBuilder resumed before getOrThrow, otherwise COROUTINE_SUSPENDED.
 */
package com.vellara.service.protocol.suspends;

import app.proto.crackegg.GetCrackLogHorseReq;
import app.proto.crackegg.GetCrackLogHorseRsp;
import app.proto.crackegg.ManyCrackEggReq;
import app.proto.crackegg.ManyCrackEggRsp;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * crackegg.CrackEggExtObj
 */
public final class CrackEggSuspend {
  public static final CrackEggSuspend INSTANCE = new CrackEggSuspend();

  private CrackEggSuspend() {
  }

  final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object lifecycleOwner,
      REQ req, RSP res, String funcName, boolean shortLinkOnly,
      Continuation<? super ResultBean<RSP>> continuation) {
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
    ReqBuilder.execute$default(new ReqBuilder(lifecycleOwner, safeContinuation).setReq(req).setRes(res).setFunName(funcName).setServantName("crackegg.CrackEggExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    Object object = safeContinuation.getOrThrow();
    if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(continuation);
    }
    return object;
  }

  public final Object getCrackLogHorse(int type, int count, Object lifecycleOwner,
      Continuation<? super ResultBean<GetCrackLogHorseRsp>> continuation) {
    GetCrackLogHorseReq req = new GetCrackLogHorseReq();
    // type and count are forwarded unchecked, so zero or negative values reach the request as
    // given.
    req.type = type;
    req.count = count;
    return request(lifecycleOwner, req, new GetCrackLogHorseRsp(), "GetCrackLogHorse", false, continuation);
  }

  public final Object manyCrackEgg(int count, boolean auto, Object lifecycleOwner,
      Continuation<? super ResultBean<ManyCrackEggRsp>> continuation) {
    ManyCrackEggReq req = new ManyCrackEggReq();
    req.count = count;
    // Unlike useEffect in the assets wrapper, the boolean is assigned directly here, so this
    // request field holds a boolean rather than an int.
    req.auto = auto;
    return request(lifecycleOwner, req, new ManyCrackEggRsp(), "ManyCrackEgg", false, continuation);
  }
}
