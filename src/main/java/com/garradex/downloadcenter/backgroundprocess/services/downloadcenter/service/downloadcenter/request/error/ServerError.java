/*
 * RequestError subtype; the no-argument constructor leaves the message null, and the parsers use
 * it that way when a body stream is missing.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

public class ServerError extends RequestError {
    public ServerError(String detailMessage) {
        super(detailMessage);
    }

    public ServerError() {

    }
}
