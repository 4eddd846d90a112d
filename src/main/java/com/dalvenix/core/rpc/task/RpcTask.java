package com.dalvenix.core.rpc.task;

import com.dalvenix.core.rpc.ResponseCallback;
import com.dalvenix.core.rpc.transport.data.RequestCodec;

/**
 * One call as a transporter sees it. The request hands itself to its transporter
 * ({@link com.dalvenix.core.rpc.transport.RequestHandler#handle}); the transporter sends
 * {@link #getBody()} (the request envelope) over the short link (HTTP POST to {@link #getUrl()})
 * or the long link (a frame tagged with {@link #getCmdId()}), turns the answer into a
 * {@link com.dalvenix.core.rpc.transport.data.RawResponse}, decodes it with
 * {@link #onReadResponse}, and ends with exactly one of onResponse / onError.
 */
public interface RpcTask<Req, Rsp> extends RequestCodec, ResponseCallback<Rsp> {

    String getUrl();

    int getCmdId();

    /** Milliseconds before the call fails. */
    int getTimeout();

    int getMaxRetryTimes();

    boolean longLinkSupport();

    boolean shortLinkSupport();
}
