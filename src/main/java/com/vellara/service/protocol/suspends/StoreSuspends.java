/*
 * Wraps the dress-store calls of the remote service as Kotlin suspend functions aimed at the
 * store.StoreExtObj servant. Each public method fills a request, pairs it with an empty response
 * message and hands both to sendRequest, which suspends until ReqBuilder resumes the caller with a
 * ResultBean. No call here passes shortLinkOnly as true, and none has a $default bridge.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;

import app.proto.DressStoreProto;
import app.proto.StoreProto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class StoreSuspends {

    /**
     * The only instance; it has no fields.
     */
    public static final StoreSuspends INSTANCE = new StoreSuspends();
    
    // Sends the request through ReqBuilder and suspends until its result is delivered.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(Object tag, REQ req, RSP rsp, String funName, boolean shortLinkOnly, Continuation<? super ResultBean<RSP>> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // The servant name is fixed, so every call in this class reaches store.StoreExtObj.
        ReqBuilder.execute$default(new ReqBuilder(tag, safeContinuation).setReq(req).setRes(rsp).setFunName(funName).setServantName("store.StoreExtObj").setShortLinkOnly(shortLinkOnly), null, 1, null);
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public final Object getDressStoreConf(Object tag, Continuation<? super ResultBean<DressStoreProto.DressStoreConfRes>> continuation) {
        // The request class comes from StoreProto but the response class from DressStoreProto, and
        // the declared ResultBean type follows the response.
        return sendRequest(tag, new StoreProto.DressStoreConfReq(), new DressStoreProto.DressStoreConfRes(), "DressStoreConf", false, continuation);
    }

    public final Object getDressStoreDetails(int dressId, Object tag, Continuation<? super ResultBean<StoreProto.DressStoreDetailsRsp>> continuation) {
        StoreProto.DressStoreDetailsReq req = new StoreProto.DressStoreDetailsReq();
        // dressId is an int here, while buyDress takes a long.
        req.dressId = dressId;
        return sendRequest(tag, req, new StoreProto.DressStoreDetailsRsp(), "DressStoreDetails", false, continuation);
    }

    public final Object buyDress(int type, long dressId, int count, Object tag, Continuation<? super ResultBean<StoreProto.BuyDressRsp>> continuation) {
        StoreProto.BuyDressReq req = new StoreProto.BuyDressReq();
        // type, dressId and count are copied as given; count is not range-checked here.
        req.type = type;
        req.dressId = dressId;
        req.count = count;
        return sendRequest(tag, req, new StoreProto.BuyDressRsp(), "BuyDress", false, continuation);
    }

    /**
     * Private so that INSTANCE stays the only object.
     */
    private StoreSuspends() {
    }
}
