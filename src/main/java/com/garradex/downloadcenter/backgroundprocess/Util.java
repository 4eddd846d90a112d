package com.garradex.downloadcenter.backgroundprocess;

/**
 * Small value types shared by the download center.
 */
public class Util {

    /** Bytes done out of the total; the total is -1 when the server sent no length. */
    public static class ProgressInfo {
        private final long progress;
        private final long total;

        public ProgressInfo(long progress, long total) {
            this.progress = progress;
            this.total = total;
        }

        public long getProgress() {
            return progress;
        }

        public long getTotal() {
            return total;
        }
    }

    public static class Constants {
        /** Keys of the response details a request keeps in its extended params. */
        public static class ExtendKey {
            public static final String RESPONSE_CODE = "responseCode";
            public static final String ETAG = "etag";
            public static final String CONTENT_TYPE = "contentType";
            public static final String CONTENT_LENGTH = "contentLength";
            public static final String CONTENT_LOCATION = "contentLocation";
            public static final String LOCATION = "location";
        }
    }
}
