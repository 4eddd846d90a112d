package com.dorratro.tt.gamebaselib;

/**
 * Holds negative integer error codes as constants; the private constructor leaves INSTANCE as the
 * only instance.
 */
public final class ErrorDef {

    public static final int ERROR_BAD_URL = -2;
    public static final int ERROR_NOT_SUPPORT_OPENGL = -1;
    public static final int ERROR_UNKNOWN = -100;
    public static final ErrorDef INSTANCE = new ErrorDef();

    private ErrorDef() {

    }
}
