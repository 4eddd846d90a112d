/*
 * Gson-mapped description of one split module: its list of APK entries, application name, flags,
 * dex count, minimum SDK, split name and version. Equality, hashing and toString cover all eight
 * fields.
 */
package com.talrelin.miya.lib.qigsaw.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * split 数据结构
 */

public final class Split {

    /**
     * Gson leaves a key that is missing from the JSON at its default, so this list may be null,
     * and the int and boolean fields fall back to 0 and false.
     */
    @SerializedName("apkData")
    private List<ApkData> apkData;
    @SerializedName("applicationName")
    private String applicationName;
    @SerializedName("builtIn")
    private boolean builtIn;
    @SerializedName("dexNumber")
    private int dexNumber;
    @SerializedName("minSdkVersion")
    private int minSdkVersion;
    @SerializedName("onDemand")
    private boolean onDemand;
    @SerializedName("splitName")
    private String splitName;
    @SerializedName("version")
    private String version;

    public final List<ApkData> getApkData() {
        return apkData;
    }

    public final String getSplitName() {
        return splitName;
    }

    public final String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof Split) {
            Split that = (Split)other;
            // List equality compares elements in order through ApkData.equals, so the same APKs
            // listed in a different order make the splits unequal.
            if (Intrinsics.areEqual(apkData, that.apkData) && Intrinsics.areEqual(applicationName, that.applicationName) && builtIn == that.builtIn && dexNumber == that.dexNumber && minSdkVersion == that.minSdkVersion && onDemand == that.onDemand && Intrinsics.areEqual(splitName, that.splitName) && Intrinsics.areEqual(version, that.version)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Booleans add 1 or 0 and nulls add 0. A split with every field null, false or 0 hashes to
        // 0.
        int result = apkData != null ? apkData.hashCode() : 0;
        result = 31 * result + (applicationName != null ? applicationName.hashCode() : 0);
        result = 31 * result + (builtIn ? 1 : 0);
        result = 31 * result + dexNumber;
        result = 31 * result + minSdkVersion;
        result = 31 * result + (onDemand ? 1 : 0);
        result = 31 * result + (splitName != null ? splitName.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nested APK entries print through ApkData.toString.
        return "Split(apkData=" + apkData + ", applicationName=" + applicationName + ", builtIn=" + builtIn + ", dexNumber=" + dexNumber + ", minSdkVersion=" + minSdkVersion + ", onDemand=" + onDemand + ", splitName=" + splitName + ", version=" + version + ")";
    }
}
