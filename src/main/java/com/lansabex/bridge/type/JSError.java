package com.lansabex.bridge.type;

/** Why a script run in a page failed. */
public class JSError {
    private final String message;

    public JSError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
