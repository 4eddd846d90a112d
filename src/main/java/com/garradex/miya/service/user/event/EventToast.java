/*
 * Carries text and a duration flag from code that wants a toast shown to the code that displays
 * it.
 */
package com.garradex.miya.service.user.event;

/**
 * @Description 在UI上显示Toast者用来这个类来分发Toast的消息
 */

public class EventToast {

    public static class ToastMsg {
        /**
         * Only the two-argument constructor can set this to true; the one-argument form sets it
         * false.
         */
        private boolean islong = false;
        private String msg;

        public ToastMsg(String msg) {
            this.islong = false;
            this.msg = msg;
        }

        public ToastMsg(boolean isLong, String msg) {
            this.islong = isLong;
            this.msg = msg;
        }

        public boolean isIslong() {
            return islong;
        }

        public String getMsg() {
            return msg;
        }

    }

}
