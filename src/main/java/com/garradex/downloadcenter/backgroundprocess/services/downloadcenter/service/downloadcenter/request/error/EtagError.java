/*
 * ServerError subtype that keeps its message in its own field rather than in the Exception
 * message, so toString reads that field and getMessage stays null.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error;

public class EtagError extends ServerError {
    private String mDeatilMessage;

    public EtagError(String message) {
        this.mDeatilMessage = message;
    }

    @Override
    public String toString() {
        final String msg = this.mDeatilMessage;
        return (msg != null) ? "EtagError: " + msg : "EtagError";
    }

}
