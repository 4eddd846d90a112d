/*
 * Fetches a recommendation match result from the servant "recommend.RecommendExtObj" through the
 * suspend bridge shared by the protocol singletons. getRecommendMatchResult builds the request
 * from a match id and calls sendRequest. sendRequest wraps the continuation, starts the request
 * through ReqBuilder, and returns either the ResultBean or the suspension marker.
 * getRecommendMatchResult$default handles Kotlin callers that leave out the context argument.
 */
package com.vellara.service.protocol.suspends;

import app.proto.recommend.RecommendMatchResultRequest;
import app.proto.recommend.RecommendMatchResultResponse;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

@SuppressWarnings("unused")
public final class RecommendProtocol {

    public static final RecommendProtocol INSTANCE = new RecommendProtocol();

    private RecommendProtocol() {
    }

    // Suspends until the request callback resumes the continuation.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(
            final Object context,
            final REQ req,
            final RSP res,
            final String funName,
            final boolean shortLinkOnly,
            final Continuation<? super ResultBean<RSP>> continuation) {
        // The intercepted continuation is wrapped so the request callback can resume the caller
        // exactly once.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        ReqBuilder.execute$default(new ReqBuilder(context, safeContinuation)
                        .setReq(req)
                        .setRes(res)
                        .setFunName(funName)
                        .setServantName("recommend.RecommendExtObj")
                        .setShortLinkOnly(shortLinkOnly),
                null, 1, null);
        // A value already here means the callback ran synchronously inside execute; otherwise
        // COROUTINE_SUSPENDED is returned and the result arrives later.
        Object result = safeContinuation.getOrThrow();

        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Mask bit 2 maps to context, the second parameter. With mask 2 the context becomes null; with
     * mask 0 the passed context is kept, and matchId is forwarded in either case.
     */
    public static Object getRecommendMatchResult$default(RecommendProtocol protocol, long matchId, Object context,
            Continuation continuation, int mask, Object marker) {
        return protocol.getRecommendMatchResult(matchId, (mask & 2) != 0 ? null : context, continuation);
    }

    /**
     * matchId is the only request field set.
     */
    public Object getRecommendMatchResult(long matchId, Object context, Continuation<? super ResultBean<RecommendMatchResultResponse>> continuation) {
        RecommendMatchResultRequest req = new RecommendMatchResultRequest();
        req.matchId = matchId;
        return sendRequest(context, req, new RecommendMatchResultResponse(),
                "GetRecommendMatchResult", false, continuation);
    }
}
