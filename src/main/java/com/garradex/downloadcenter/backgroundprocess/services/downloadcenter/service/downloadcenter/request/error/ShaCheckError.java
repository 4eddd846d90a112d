/*
 * Checked exception with a message; toString prints "ShaCheckError: " plus the message, or just
 * the name when the message is null.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

public class ShaCheckError extends Exception{
    public ShaCheckError(String err){
        super(err);
    }

    @Override
    public String toString(){
        final String msg = getLocalizedMessage();
        return (msg != null) ? "ShaCheckError: " + msg : "ShaCheckError";
    }
}
