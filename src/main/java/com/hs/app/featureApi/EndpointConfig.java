/*
 * Holds a host, an API path and a CDN path, and joins the host with each path to produce the API
 * and CDN URLs.
 */
package com.hs.app.featureApi;

public final class EndpointConfig {
    public static final EndpointConfig INSTANCE = new EndpointConfig();

    /**
     * The fields are static, so every reference to INSTANCE shares one set of values; a setter's
     * null argument is rejected by checkNotNullParameter.
     */
    private static String baseHost = "";
    private static String apiPath = "";
    private static String cdnPath = "";

    private EndpointConfig() {}

    public final void setBaseHost(String host) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "<set-?>");
        baseHost = host;
    }

    public final void setApiPath(String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "<set-?>");
        apiPath = path;
    }

    public final void setCdnPath(String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "<set-?>");
        cdnPath = path;
    }

    public final String getApiUrl() {
        // Plain concatenation with no separator added, so a host of "h" and a path of "/api" give
        // "h/api".
        return baseHost + apiPath;
    }

    public final String getCdnUrl() {
        return baseHost + cdnPath;
    }
}
