package com.fenlario.lib.oss.exception;

/** An upload that cannot start (no such file) or that the storage host refused. */
public class UploadException extends Exception {
    public UploadException(String message) {
        super(message);
    }

    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
