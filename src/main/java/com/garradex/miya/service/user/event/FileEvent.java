/*
 * Reports a bitmap save as a success flag, path and int type, all final, so the event cannot
 * change after it is built.
 */
package com.garradex.miya.service.user.event;

public final class FileEvent {

    public static final class SaveBitmapEvent {

        private final boolean mIsSuccess;

        private final String savePath;

        /**
         * The type is an int passed through unchanged, and no set of values is enforced.
         */
        private final int mType;

        public SaveBitmapEvent(boolean isSuccess, String savePath, int type) {
            this.mIsSuccess = isSuccess;
            this.savePath = savePath;
            this.mType = type;
        }

        public final boolean isSuccess() {
            return this.mIsSuccess;
        }

        public final int getType() {
            return this.mType;
        }

        public final String getSavePath() {
            return this.savePath;
        }
    }


}
