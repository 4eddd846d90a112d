package com.hs.app.featureApi;

public final class EndpointSettings {

    public static final EndpointSettings INSTANCE = new EndpointSettings();

    /**
     * These fields are static, so every holder of INSTANCE shares one set of values.
     */
    private static String baseHost = "";
    private static String apiPath = "";
    private static String cdnPath = "";

    private EndpointSettings() {
    }

    public final void setBaseHost(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        baseHost = str;
    }

    public final void setApiPath(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        apiPath = str;
    }

    public final void setCdnPath(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        cdnPath = str;
    }
}
