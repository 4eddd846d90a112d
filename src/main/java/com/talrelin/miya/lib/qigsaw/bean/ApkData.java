/*
 * Gson-mapped entry for one split APK, with value equality over abi, md5, size and url.
 */
package com.talrelin.miya.lib.qigsaw.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * apk 数据
 */
public final class ApkData {

    @SerializedName("abi")
    private String abi;
    @SerializedName("md5")
    private String md5;
    @SerializedName("size")
    private int size;
    @SerializedName("url")
    private String url;

    public final String getAbi() {
        return abi;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ApkData) {
            ApkData that = (ApkData)other;
            // All four fields must match. areEqual treats two nulls as equal, so objects with the
            // same missing fields compare equal.
            if (Intrinsics.areEqual(abi, that.abi) && Intrinsics.areEqual(md5, that.md5) && size == that.size && Intrinsics.areEqual(url, that.url)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31, and a null field adds 0. This keeps the hash
        // consistent with equals, so equal entries hash alike in sets and maps.
        int result = abi != null ? abi.hashCode() : 0;
        result = 31 * result + (md5 != null ? md5.hashCode() : 0);
        result = 31 * result + size;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApkData(abi=" + abi + ", md5=" + md5 + ", size=" + size + ", url=" + url + ")";
    }

}
