/*
 * ServerError subtype, so handlers for RequestError or ServerError also catch it; toString adds an
 * "Md5Error: " prefix when a message exists.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

public class Md5Error extends ServerError {
    public Md5Error(String message) {
        super(message);
    }

    @Override
    public String toString() {
        final String msg = getLocalizedMessage();
        return (msg != null) ? "Md5Error: " + msg : "Md5Error";
    }
}
