/*
 * Builds the URL of the split-configuration JSON file for the running app from a host string plus
 * the app's own version name and version code. A version name containing "-SNAPSHOT" picks the
 * "inner" folder, and any other picks "product". CoreValue.isMainApp picks the flavor folder, and
 * the build type decides whether the name ends in "-debug". Checked exceptions from the package
 * manager leave the method unchecked through sneakyThrow.
 */
package com.talrelin.miya.lib.qigsaw;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.dalvenix.core.CoreValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfigUrlBuilder {

    public static final ConfigUrlBuilder instance = new ConfigUrlBuilder();

    private ConfigUrlBuilder() {
    }

    public static final String buildConfigUrl(Context context, String ossHost) {
        try {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(ossHost, "ossHost");
            // getPackageInfo throws the checked NameNotFoundException if the package is not found;
            // the catch below rethrows it unchanged.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkExpressionValueIsNotNull((Object) packageInfo, "context.packageManager.g\u2026o(context.packageName, 0)");
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            Intrinsics.checkExpressionValueIsNotNull((Object) versionName, "versionName");
            String buildSuffix;
            // The match is case-sensitive, so "1.0-snapshot" counts as a product build.
            if (StringsKt.contains(versionName, "-SNAPSHOT", false)) {
                buildSuffix = "inner";
            } else {
                buildSuffix = "product";
            }
            String productFlavor;
            if (CoreValue.isMainApp()) {
                productFlavor = "miya";
            } else {
                productFlavor = "milu";
            }
            String url;
            if (CoreValue.isRelease() || !CoreValue.isDebug()) {
                url = ossHost + '/' + "splitConfigs" + '/' + productFlavor + '/' + buildSuffix + "/qigsaw_" + versionName + '-' + versionCode + ".json";
            } else {
                url = ossHost + '/' + "splitConfigs" + '/' + productFlavor + '/' + buildSuffix + "/qigsaw_" + versionName + '-' + versionCode + "-debug.json";
            }
            return url;
        } catch (Throwable e) {
            // sneakyThrow never returns; writing throw here only satisfies the compiler's
            // return-path check.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
