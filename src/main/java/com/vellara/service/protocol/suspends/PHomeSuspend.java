/*
 * Turns home navigation, collection and footprint queries into suspending requests to the
 * phome.PHomeExtObj servant. Each public method fills a nano request and calls sendRequest with a
 * short-link flag and a CacheType. sendRequest passes that CacheType to ReqBuilder and returns the
 * ResultBean through a SafeContinuation, or COROUTINE_SUSPENDED while it is pending. homeNav
 * leaves both settings to its caller, while the two list queries fix them.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.data.cache.CacheType;

import homepb.nano.phome.HomeNavReq;
import homepb.nano.phome.HomeNavRes;
import homepb.nano.phome.MyCollectionReq;
import homepb.nano.phome.MyCollectionRes;
import homepb.nano.phome.MyFootprintReq;
import homepb.nano.phome.MyFootprintRes;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * Unlike the other suspend classes, requests here go through execute2 with a cache strategy
 * instead of execute$default.
 */
public final class PHomeSuspend {
  public static final PHomeSuspend INSTANCE = new PHomeSuspend();
  
  private PHomeSuspend() {}
  
  /**
   * shortLinkOnly and cacheStrategy are forwarded unchanged, so the caller alone decides how this
   * request is cached and routed.
   */
  public final Object homeNav(int navType, int page, boolean shortLinkOnly, Object tag, CacheType cacheStrategy, Continuation<? super ResultBean<HomeNavRes>> continuation) {
    HomeNavReq req = new HomeNavReq();
    req.page = page;
    req.navType = navType;
    return sendRequest(tag, (MessageNano)req, new HomeNavRes(), "HomeNav", shortLinkOnly, cacheStrategy, continuation);
  }
  
  public final Object myCollection(int page, int pageSize, Object tag, Continuation<? super ResultBean<MyCollectionRes>> continuation) {
    MyCollectionReq req = new MyCollectionReq();
    req.page = page;
    req.pageSize = pageSize;
    // Pinned to CacheType.NetOnly and shortLinkOnly false. myFootprint uses the same two
    // settings.
    return sendRequest(tag, (MessageNano)req, new MyCollectionRes(), "MyCollection", false, CacheType.NetOnly, continuation);
  }
  
  public final Object myFootprint(int page, int pageSize, Object tag, Continuation<? super ResultBean<MyFootprintRes>> continuation) {
    MyFootprintReq req = new MyFootprintReq();
    req.page = page;
    req.pageSize = pageSize;
    return sendRequest(tag, (MessageNano)req, new MyFootprintRes(), "MyFootprint", false, CacheType.NetOnly, continuation);
  }
  
  // Suspends until the request builder resumes the continuation with the response.
  final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, CacheType cacheStrategy, Continuation<? super ResultBean<RSP>> continuation) {
    // intercepted makes the resume run on the caller's dispatcher, and SafeContinuation allows a
    // single resume.
    SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
    Continuation delegate = safeContinuation;
    // The cache strategy given by the caller is handed straight to execute2, with no default
    // filled in here.
    new ReqBuilder<>(tag, delegate).setReq(req).setRes(rsp).setFunName(funName).setServantName("phome.PHomeExtObj").setShortLinkOnly(shortLinkOnly).execute2(cacheStrategy);
    // Returns the result right away if ReqBuilder already resumed during execute2; otherwise
    // returns COROUTINE_SUSPENDED and the debug probe below is notified.
    Object result = safeContinuation.getOrThrow();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      DebugProbesKt.probeCoroutineSuspended(continuation); 
    return result;
  }
}
