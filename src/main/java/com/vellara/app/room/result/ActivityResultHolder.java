/*
 * Groups nested result types: ActivityResultData bundles an activity result's result code, request
 * code and data intent, and the other nested classes have no members.
 */
package com.vellara.app.room.result;

import android.content.Intent;

public class ActivityResultHolder {

    public ActivityResultHolder() {
    }

    public static class ActivityResultData {
        private int resultCode;
        /**
         * Set by the constructor but has no getter, so only resultCode and data can be read back.
         */
        private int requestCode;
        private Intent data;

        /**
         * Takes the result code first and the request code second, the reverse of
         * onActivityResult's parameter order, so arguments must be passed in this order.
         */
        public ActivityResultData(int resultCode, int requestCode, Intent data) {
            this.resultCode = resultCode;
            this.requestCode = requestCode;
            this.data = data;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getData() {
            return data;
        }
    }

    public static class ActivityRequest {
    }

    public static class ActivityEmpty {
    }

    public static class ActivityStub {
    }

    public static class ActivitySpare {
    }

    public static class ActivityNone {
    }
}
