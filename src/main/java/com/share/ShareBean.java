package com.share;

/** The settings each share platform is created with. */
public class ShareBean {

    public static class QQBean {
        private final String appId;

        public QQBean(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
