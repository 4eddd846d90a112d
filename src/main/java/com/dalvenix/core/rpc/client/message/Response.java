package com.dalvenix.core.rpc.client.message;

/**
 * The answer of a long-link call: the answer envelope.
 */
public class Response {
    private final byte[] body;

    public Response(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }
}
