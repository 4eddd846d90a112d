/*
 * Holds a report callback's raw response string in a final field, so the event is fixed once
 * built.
 */
package com.garradex.miya.service.user.event;

public final class UploadEvent {

    /**
     * Event for report call back
     */
    public static final class ReportCallBackEvent {

        private final String mResponse;

        public ReportCallBackEvent(String mResponse) {
            this.mResponse = mResponse;
        }

        public final String getResponse() {
            return this.mResponse;
        }
    }


}
