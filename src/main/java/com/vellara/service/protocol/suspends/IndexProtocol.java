/*
 * Sends the SearchRoomAndPlayer call to the servant "index.IndexExtObj" through the same suspend
 * bridge that the other protocol singletons use. searchRoomAndPlayer puts the keyword into a
 * SearchRoomRequest. sendRequest then wraps the continuation, starts the request through
 * ReqBuilder, and returns either the ResultBean or the suspension marker.
 */
package com.vellara.service.protocol.suspends;

import app.proto.index.SearchResult;
import app.proto.index.SearchRoomRequest;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

@SuppressWarnings("unused")
public final class IndexProtocol {

    public static final IndexProtocol INSTANCE = new IndexProtocol();

    private IndexProtocol() {

    }

    // Suspends until the request callback resumes the continuation.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(
            final Object context,
            final REQ req,
            final RSP res,
            final String funName,
            final boolean shortLinkOnly,
            final Continuation<? super ResultBean<RSP>> continuation) {
        // The continuation is intercepted and wrapped so that the callback can resume it exactly
        // once, whether it resumes before or after the check below.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        ReqBuilder.execute$default(new ReqBuilder(context, safeContinuation)
                        .setReq(req)
                        .setRes(res)
                        .setFunName(funName)
                        .setServantName("index.IndexExtObj")
                        .setShortLinkOnly(shortLinkOnly),
                null, 1, null);
        // COROUTINE_SUSPENDED here means no reply has arrived yet. Any other value is the
        // ResultBean itself, and a failure the continuation was resumed with is thrown instead.
        Object result = safeContinuation.getOrThrow();

        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public Object searchRoomAndPlayer(String keyword, Object context, Continuation<? super ResultBean<SearchResult>> continuation) {
        SearchRoomRequest req = new SearchRoomRequest();
        req.keyword = keyword;
        // The response type is SearchResult rather than a matching Response class, and a short
        // link is not required.
        return sendRequest(context, req, new SearchResult(),
                "SearchRoomAndPlayer", false, continuation);
    }
}
