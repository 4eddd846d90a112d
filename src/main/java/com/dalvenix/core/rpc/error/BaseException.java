/*
 * A checked exception base with three constructors: no arguments, a message, or a message with its
 * cause.
 */
package com.dalvenix.core.rpc.error;

/** Base of the core's checked exceptions. */
public class BaseException extends Exception {
    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
