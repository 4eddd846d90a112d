/*
 * Sends blind-date room actions as suspend calls. Each public method builds its request message,
 * and request submits it with an empty response through ReqBuilder under servant
 * blinddate.BlindDateExtObj. The result is either the coroutine-suspended marker or the
 * ResultBean. Every call in this class passes true for shortLinkOnly, and nothing is kept between
 * calls apart from the singleton INSTANCE.
 */
package com.vellara.service.protocol.suspends;

import app.proto.blinddate.ChangeStateReq;
import app.proto.blinddate.ChangeStateRsp;
import app.proto.blinddate.ChooseLoveReq;
import app.proto.blinddate.ChooseLoveRsp;
import app.proto.blinddate.EndBlindDateReq;
import app.proto.blinddate.EndBlindDateRsp;
import app.proto.blinddate.PublicResultReq;
import app.proto.blinddate.PublicResultRsp;
import app.proto.blinddate.VipSitReq;
import app.proto.blinddate.VipSitRsp;
import com.google.protobuf.nano.MessageNano;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import java.util.Collection;
import java.util.List;

/**
 * blinddate.BlindDateExtObj
 */
public final class BlindDateSuspend {
  public static final BlindDateSuspend INSTANCE = new BlindDateSuspend();

  private BlindDateSuspend() {
  }

  final <REQ extends MessageNano, RSP extends MessageNano> Object request(Object lifecycleOwner,
      REQ req, RSP res, String funcName, boolean shortLinkOnly,
      Continuation<? super ResultBean<RSP>> continuation) {
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
    ReqBuilder.execute$default(new ReqBuilder(lifecycleOwner, safeContinuation).setReq(req).setRes(res).setFunName(funcName).setServantName("blinddate.BlindDateExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    // getOrThrow returns the value if ReqBuilder has already resumed the continuation, rethrows
    // any failure it was resumed with, or yields COROUTINE_SUSPENDED while the reply is pending;
    // only that last case is reported to the debug probes.
    Object object = safeContinuation.getOrThrow();
    if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      DebugProbesKt.probeCoroutineSuspended(continuation);
    }
    return object;
  }

  public final Object changeState(int state, Object lifecycleOwner,
      Continuation<? super ResultBean<ChangeStateRsp>> continuation) {
    ChangeStateReq req = new ChangeStateReq();
    req.state = state;
    return request(lifecycleOwner, req, new ChangeStateRsp(), "ChangeState", true, continuation);
  }

  public final Object chooseLove(long uid, int seat, Object lifecycleOwner,
      Continuation<? super ResultBean<ChooseLoveRsp>> continuation) {
    ChooseLoveReq req = new ChooseLoveReq();
    req.uid = uid;
    req.seat = seat;
    return request(lifecycleOwner, req, new ChooseLoveRsp(), "ChooseLove", true, continuation);
  }

  public final Object publishResult(long roomId, List<Long> uids, Object lifecycleOwner,
      Continuation<? super ResultBean<PublicResultRsp>> continuation) {
    PublicResultReq req = new PublicResultReq();
    req.roomId = roomId;
    // The list is copied into a primitive long array in iteration order, so [5, 7] becomes {5, 7};
    // the wire name stays PublicResult even though the Java method is publishResult.
    req.uids = CollectionsKt.toLongArray((Collection) uids);
    return request(lifecycleOwner, req, new PublicResultRsp(), "PublicResult", true, continuation);
  }

  public final Object endBlindDate(long roomId, Object lifecycleOwner,
      Continuation<? super ResultBean<EndBlindDateRsp>> continuation) {
    EndBlindDateReq req = new EndBlindDateReq();
    req.roomId = roomId;
    return request(lifecycleOwner, req, new EndBlindDateRsp(), "EndBlindDate", true, continuation);
  }

  public final Object sitVip(Object lifecycleOwner,
      Continuation<? super ResultBean<VipSitRsp>> continuation) {
    VipSitReq req = new VipSitReq();
    // position is always 9 here and the caller cannot choose it; the wire name is spelled VIPSit.
    req.position = 9L;
    return request(lifecycleOwner, req, new VipSitRsp(), "VIPSit", true, continuation);
  }
}
