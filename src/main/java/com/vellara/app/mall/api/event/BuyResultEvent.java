package com.vellara.app.mall.api.event;

/** The outcome of buying goods in the mall, with the message to show. */
public class BuyResultEvent {
    private final boolean success;
    private final String message;

    public BuyResultEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
