/*
 * Checked exception carrying a message; toString prefixes it with "EmptyFileError: ", or prints
 * the bare name when the message is null.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

public class EmptyFileError extends Exception{
    public EmptyFileError(String err){
        super(err);
    }

    @Override
    public String toString() {
        final String msg = getLocalizedMessage();
        return (msg != null) ? "EmptyFileError: " + msg : "EmptyFileError";
    }
}
