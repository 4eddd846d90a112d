/*
 * Stores a host, an API path and a CDN path in static fields, each written through its own setter.
 * INSTANCE is the only access point, and every setter rejects null through checkNotNullParameter.
 */
package com.hs.app.featureApi;

public final class EndpointSettings {

    public static final EndpointSettings INSTANCE = new EndpointSettings();

    private static String baseHost = "";
    private static String apiPath = "";
    private static String cdnPath = "";

    private EndpointSettings() {
    }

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
}
