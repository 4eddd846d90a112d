package com.dalvenix.core.connect;

/**
 * One frame of the long link: a sequence number that pairs the answer with the call, the command
 * id and the request envelope.
 */
public class Packet {
    public final int seq;
    public final int cmdId;
    public final byte[] body;

    public Packet(int seq, int cmdId, byte[] body) {
        this.seq = seq;
        this.cmdId = cmdId;
        this.body = body;
    }
}
