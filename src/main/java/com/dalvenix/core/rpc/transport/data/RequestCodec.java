package com.dalvenix.core.rpc.transport.data;

import com.dalvenix.core.rpc.error.NetError;

/**
 * Turns a request into the bytes a transporter sends (the request envelope) and the bytes it
 * receives (the answer envelope) back into the response.
 */
public interface RequestCodec {

    byte[] getBody();

    String getBodyContentType();

    /** Decodes the answer; a non-zero code in the envelope is thrown as a NetError. */
    Object onReadResponse(RawResponse raw) throws NetError;
}
