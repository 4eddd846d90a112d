/*
 * Gson-mapped root of the split configuration. It holds the app version name, an id, the split
 * list, a list of split names to update, and optional update-policy fields: test, force, alert,
 * alert interval, update on start-up and valid time. isValid checks validTime against the current
 * time in seconds. Equality and hashing span all eleven fields.
 */
package com.talrelin.miya.lib.qigsaw.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Split 数据
 */
public final class SplitBean {

    /**
     * Only this field and qigsawId are null-checked, and only when the constructor runs. With no
     * no-argument constructor, Gson creates instances without calling it, so parsed JSON can still
     * leave these fields null.
     */
    @SerializedName("appVersionName")
    private final String appVersionName;

    @SerializedName("qigsawId")
    private final String qigsawId;

    @SerializedName("splits")
    private final List<Split> splits;

    /**
     * These are plain strings, held apart from the Split objects in splits.
     */
    @SerializedName("updateSplits")
    private final List<String> updateSplits;

    @SerializedName("updateInfo")
    private final String updateInfo;

    /**
     * The flag fields are boxed, so a key that is absent from the JSON stays null rather than
     * false. Callers of the getters must handle null before unboxing.
     */
    @SerializedName("isTest")
    private final Boolean isTest;

    @SerializedName("isForce")
    private final Boolean isForce;

    @SerializedName("isAlert")
    private final Boolean isAlert;

    /**
     * The alert interval is stored and takes part in equality, but no getter exposes it.
     */
    @SerializedName("alertIntervalInMinute")
    private final Integer alertIntervalInMinute;

    @SerializedName("updateOnStartUp")
    private final Boolean updateOnStartUp;

    /**
     * Read by isValid as seconds since the epoch. A null or 0 value means the config never
     * expires.
     */
    @SerializedName("validTime")
    private final Long validTime;

    public SplitBean(
            String appVersionName,
            String qigsawId,
            List<Split> splits,
            List<String> updateSplits,
            String updateInfo,
            Boolean isTest,
            Boolean isForce,
            Boolean isAlert,
            Integer alertIntervalInMinute,
            Boolean updateOnStartUp,
            Long validTime
    ) {
        Intrinsics.checkParameterIsNotNull(appVersionName, "appVersionName");
        Intrinsics.checkParameterIsNotNull(qigsawId, "qigsawId");
        this.appVersionName = appVersionName;
        this.qigsawId = qigsawId;
        this.splits = splits;
        this.updateSplits = updateSplits;
        this.updateInfo = updateInfo;
        this.isTest = isTest;
        this.isForce = isForce;
        this.isAlert = isAlert;
        this.alertIntervalInMinute = alertIntervalInMinute;
        this.updateOnStartUp = updateOnStartUp;
        this.validTime = validTime;
    }

    public final String getAppVersionName() {
        return appVersionName;
    }

    public final String getQigsawId() {
        return qigsawId;
    }

    public final List<Split> getSplits() {
        return splits;
    }

    public final List<String> getUpdateSplits() {
        return updateSplits;
    }

    public final String getUpdateInfo() {
        return updateInfo;
    }

    public final Boolean getIsTest() {
        return isTest;
    }

    public final Boolean getIsForce() {
        return isForce;
    }

    public final Boolean getIsAlert() {
        return isAlert;
    }

    public final Boolean getUpdateOnStartUp() {
        return updateOnStartUp;
    }

    public final boolean isValid() {
        // Milliseconds are divided down to seconds, so validTime must be in seconds. A millisecond
        // value would sit far in the future and keep the config valid.
        long currentTime = System.currentTimeMillis() / 1000;
        long validTime = 0;
        if (this.validTime != null) {
            validTime = this.validTime;
        }
        // A missing or zero validTime counts as always valid.
        if (validTime == 0) {
            return true;
        }
        // The comparison is strict. A validTime equal to the current second is already expired,
        // one 60 seconds ahead is valid, and any negative value is invalid.
        if (validTime > 0 && validTime > currentTime) {
            return true;
        }

        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof SplitBean) {
            SplitBean that = (SplitBean)other;
            // areEqual compares boxed values and lists by value and treats two nulls as equal.
            if (Intrinsics.areEqual(appVersionName, that.appVersionName) && Intrinsics.areEqual(qigsawId, that.qigsawId) && Intrinsics.areEqual(splits, that.splits) && Intrinsics.areEqual(updateSplits, that.updateSplits) && Intrinsics.areEqual(updateInfo, that.updateInfo) && Intrinsics.areEqual(isTest, that.isTest) && Intrinsics.areEqual(isForce, that.isForce) && Intrinsics.areEqual(isAlert, that.isAlert) && Intrinsics.areEqual(alertIntervalInMinute, that.alertIntervalInMinute) && Intrinsics.areEqual(updateOnStartUp, that.updateOnStartUp) && Intrinsics.areEqual(validTime, that.validTime)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 to the 31-based hash, keeping it consistent with equals.
        int result = appVersionName != null ? appVersionName.hashCode() : 0;
        result = 31 * result + (qigsawId != null ? qigsawId.hashCode() : 0);
        result = 31 * result + (splits != null ? splits.hashCode() : 0);
        result = 31 * result + (updateSplits != null ? updateSplits.hashCode() : 0);
        result = 31 * result + (updateInfo != null ? updateInfo.hashCode() : 0);
        result = 31 * result + (isTest != null ? isTest.hashCode() : 0);
        result = 31 * result + (isForce != null ? isForce.hashCode() : 0);
        result = 31 * result + (isAlert != null ? isAlert.hashCode() : 0);
        result = 31 * result + (alertIntervalInMinute != null ? alertIntervalInMinute.hashCode() : 0);
        result = 31 * result + (updateOnStartUp != null ? updateOnStartUp.hashCode() : 0);
        result = 31 * result + (validTime != null ? validTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SplitBean(appVersionName=" + appVersionName + ", qigsawId=" + qigsawId + ", splits=" + splits + ", updateSplits=" + updateSplits + ", updateInfo=" + updateInfo + ", isTest=" + isTest + ", isForce=" + isForce + ", isAlert=" + isAlert + ", alertIntervalInMinute=" + alertIntervalInMinute + ", updateOnStartUp=" + updateOnStartUp + ", validTime=" + validTime + ")";
    }
}
