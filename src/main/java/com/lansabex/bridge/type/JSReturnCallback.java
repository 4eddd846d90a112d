package com.lansabex.bridge.type;

/** The value a script run in a page returned, or the error it ended with. */
public interface JSReturnCallback {
    void returnCallback(Object result, JSError error);
}
