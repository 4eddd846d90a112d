package com.dalvenix.core.rpc.error;

/** The server answered with a non-zero code, or an answer that could not be read (-1). */
public class ServerError2 extends NetError {
    public ServerError2(int code, String message) {
        super(code, message);
    }
}
