/*
 * Requests a short link for a URL from the servant "ltoslink.ltosLinkExtObj" through the shared
 * suspend bridge. getShortLink builds the request and sendRequest starts it through ReqBuilder,
 * returning the ResultBean or the suspension marker. getShortLink$default is the Kotlin
 * default-argument entry point, and it is the one that lets callers leave out the context.
 */
package com.vellara.service.protocol.suspends;

import app.proto.ltoslink.ShortLinkRequest;
import app.proto.ltoslink.ShortLinkResponse;
import com.google.protobuf.nano.MessageNano;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

@SuppressWarnings("unused")
public final class LinkProtocol {

    public static final LinkProtocol INSTANCE = new LinkProtocol();

    private LinkProtocol() {

    }

    // Suspends until the request callback resumes the continuation.
    final <REQ extends MessageNano, RSP extends MessageNano> Object sendRequest(
            final Object context,
            final REQ req,
            final RSP res,
            final String funName,
            final boolean shortLinkOnly,
            final Continuation<? super ResultBean<RSP>> continuation) {
        // Wrapping the intercepted continuation lets the request callback resume the caller once
        // on its dispatcher.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        ReqBuilder.execute$default(new ReqBuilder(context, safeContinuation)
                        .setReq(req)
                        .setRes(res)
                        .setFunName(funName)
                        .setServantName("ltoslink.ltosLinkExtObj")
                        .setShortLinkOnly(shortLinkOnly),
                null, 1, null);
        // Either the finished ResultBean, a thrown failure, or COROUTINE_SUSPENDED when the reply
        // comes later.
        Object result = safeContinuation.getOrThrow();

        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Bit 2 of the mask stands for the second parameter, context. For example, mask 2 replaces any
     * given context with null, while mask 0 passes the given context through; url and the
     * continuation are always forwarded.
     */
    public static Object getShortLink$default(LinkProtocol protocol, String url, Object context,
            Continuation continuation, int mask, Object marker) {
        return protocol.getShortLink(url, (mask & 2) != 0 ? null : context, continuation);
    }

    public Object getShortLink(String url, Object context, Continuation<? super ResultBean<ShortLinkResponse>> continuation) {
        ShortLinkRequest req = new ShortLinkRequest();
        req.url = url;
        return sendRequest(context, req, new ShortLinkResponse(),
                "GetShortLink", false, continuation);
    }
}
