/*
 * Event type that ShareController posts on the EventBus, carrying the tapped share type as its
 * code.
 */
package com.vellara.app.share;

public class ShareEvents {

    public static class ShareEvent {

        private int code;

        public ShareEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
