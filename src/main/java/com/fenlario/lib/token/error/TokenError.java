package com.fenlario.lib.token.error;

/**
 * Why a token could not be had: a code and a message.
 */
public class TokenError {
    private final int code;
    private final String message;

    public TokenError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "TokenError{" + code + ", " + message + "}";
    }
}
