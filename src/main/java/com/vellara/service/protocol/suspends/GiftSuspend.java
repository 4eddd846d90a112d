/*
 * Sends the batch-send gift configuration request for one room to the gift.GiftExtObj servant as a
 * suspending call. getBatchSendGiftConf fills the request and calls sendRequest. sendRequest runs
 * a ReqBuilder and passes the ResultBean back through a SafeContinuation, either directly or after
 * a suspension.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import pb.nano.gift.GetBatchSendGiftConfReq;
import pb.nano.gift.GetBatchSendGiftConfRes;

public final class GiftSuspend {
  public static final GiftSuspend INSTANCE = new GiftSuspend();
  
  private GiftSuspend() {}
  
  public final Object getBatchSendGiftConf(long roomId, Object tag, Continuation<? super ResultBean<GetBatchSendGiftConfRes>> continuation) {
    GetBatchSendGiftConfReq req = new GetBatchSendGiftConfReq();
    req.roomId = roomId;
    // Passes true for shortLinkOnly.
    return sendRequest(tag, (MessageNano)req, new GetBatchSendGiftConfRes(), "GetBatchSendGiftConf", true, continuation);
  }
  
  // Suspends until the request builder resumes the continuation with the response.
  final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, Continuation<? super ResultBean<RSP>> continuation) {
    // SafeContinuation accepts a single resume and lets getOrThrow see whether ReqBuilder already
    // resumed during execute.
    SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
    Continuation delegate = safeContinuation;
    // Mask 1 leaves the first optional argument of execute$default at its default.
    ReqBuilder.execute$default(new ReqBuilder(tag, delegate).setReq(req).setRes(rsp).setFunName(funName).setServantName("gift.GiftExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
    // Gives the immediate result, or COROUTINE_SUSPENDED when the response has not come back yet.
    Object result = safeContinuation.getOrThrow();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      DebugProbesKt.probeCoroutineSuspended(continuation); 
    return result;
  }
}
