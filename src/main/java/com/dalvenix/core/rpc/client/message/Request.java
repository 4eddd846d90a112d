package com.dalvenix.core.rpc.client.message;

/**
 * One long-link call: the command id its frame is tagged with, the request envelope, and how long
 * it may wait for the answer.
 */
public class Request {
    private final int cmdId;
    private final byte[] body;
    private final long timeoutMillis;

    public Request(int cmdId, byte[] body, long timeoutMillis) {
        this.cmdId = cmdId;
        this.body = body;
        this.timeoutMillis = timeoutMillis;
    }

    public int getCmdId() {
        return cmdId;
    }

    public byte[] getBody() {
        return body;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
