/*
 * Checked exception for unzip failures. toString prefers the message, then the cause's own
 * toString, then the bare name, so a wrapped cause still shows when no message was given.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

public class UnzipError extends Exception {
    public UnzipError(String msg) {
        super(msg);
    }

    public UnzipError(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public String toString() {
        final String msg = getLocalizedMessage();
        return (msg != null) ? "UnzipError: " + msg : (getCause() != null) ? "UnzipError: " + getCause().toString() : "UnzipError";
    }
}
