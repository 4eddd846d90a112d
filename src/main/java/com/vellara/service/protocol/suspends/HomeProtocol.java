/*
 * Wraps two home-screen calls as suspend-style functions on a shared singleton. Each public method
 * fills a nano-protobuf request and pairs it with an empty response message of the expected type,
 * then hands both to sendRequest. sendRequest tags them with the servant "phome.PHomeExtObj" and
 * the function name and starts them through ReqBuilder. The caller gets either the finished
 * ResultBean or the coroutine suspension marker, and in the second case the result arrives later
 * when the continuation is resumed.
 */
package com.vellara.service.protocol.suspends;

import com.google.protobuf.nano.MessageNano;
import hall.proto.phome.ScreenConditionRequest;
import hall.proto.phome.ScreenConditionResponse;
import hall.proto.phome.ScreenRoomRequest;
import hall.proto.phome.ScreenRoomResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

@SuppressWarnings("unused")
public final class HomeProtocol {

    public static final HomeProtocol INSTANCE = new HomeProtocol();

    private HomeProtocol() {
    }

    // Suspends until the request callback resumes the continuation.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(
            final Object context,
            final REQ req,
            final RSP res,
            final String funName,
            final boolean shortLinkOnly,
            final Continuation<? super ResultBean<RSP>> continuation) {
        // intercepted makes the later resume go through the caller's dispatcher. SafeContinuation
        // accepts one resume, which may happen before or after getOrThrow below.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // The trailing null, 1 follows Kotlin's default-argument convention: bit 1 of the mask
        // makes execute use its own default for its first optional parameter, so the null passed
        // there is ignored.
        ReqBuilder.execute$default(new ReqBuilder(context, safeContinuation)
                        .setReq(req)
                        .setRes(res)
                        .setFunName(funName)
                        .setServantName("phome.PHomeExtObj")
                        .setShortLinkOnly(shortLinkOnly),
                null, 1, null);
        // Returns the value if the continuation was already resumed inside execute, rethrows a
        // failure it was resumed with, or returns COROUTINE_SUSPENDED while the reply is still
        // pending.
        Object result = safeContinuation.getOrThrow();

        // Only the suspended path is reported to the debug probes; a result that is already there
        // goes straight back to the caller.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * type and sort are copied into the request unchanged, with no range check here.
     */
    public Object getScreenCondition(int type, int sort, Object context, Continuation<? super ResultBean<ScreenConditionResponse>> continuation) {
        ScreenConditionRequest req = new ScreenConditionRequest();
        req.type = type;
        req.sort = sort;
        return sendRequest(context, req, new ScreenConditionResponse(),
                "ScreenCondition", false, continuation);
    }

    /**
     * Both id arrays go into the request as given, and page and pageSize are not validated before
     * sending.
     */
    public Object getScreenRoom(int[] tagIds, int[] gameIds, boolean filterSwitch, int page, int pageSize, Object context, Continuation<? super ResultBean<ScreenRoomResponse>> continuation) {
        ScreenRoomRequest req = new ScreenRoomRequest();
        req.gameIds = gameIds;
        req.tagIds = tagIds;
        req.filterSwitch = filterSwitch;
        req.page = page;
        req.pageSize = pageSize;
        return sendRequest(context, req, new ScreenRoomResponse(),
                "ScreenRoom", false, continuation);
    }
}
