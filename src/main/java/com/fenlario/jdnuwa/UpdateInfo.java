/*
 * A plain holder: setters fill fields and getters read them, with no checks and with Java's 0,
 * false and null as defaults. Some fields can only be set (the version bounds and policyFlag), and
 * others can only be read (the background, colour and stat fields). Nothing in this class sets the
 * read-only ones, so they keep their defaults here. Because the class is Serializable, every
 * non-transient field, including reporter and statCallback, must hold a serializable object when
 * the info is written out.
 */
package com.fenlario.jdnuwa;

import java.io.Serializable;

/**
 * One offered update, as NuWaManager builds it from the server's answer and UpdateDialogFragment
 * shows it. updateType 1 is forced, 2 suggested, 3 downloaded silently first.
 */
public class UpdateInfo implements Serializable {

    /** Receives the dialog's statistics: action 1 shown, 2 confirmed, 3 downloaded. */
    public interface StatCallback extends Serializable {
        /**
         * The callback extends Serializable so that an UpdateInfo holding one can still be
         * serialized; the callback's own fields must be serializable too.
         */
        void report(String statId, int action, String extra);
    }

    private String title;
    private String deviceId;
    private String downloadUrl;
    /**
     * Defaults to false, so an info whose setCancelable is never called counts as forced in
     * isForceUpdate.
     */
    private boolean cancelable;
    private long policyId;
    private String md5;
    private String versionName;
    /**
     * getStyle and getUpdateType both return this same value.
     */
    private int updateType;
    /**
     * Serialized along with the info, so it needs a serializable ReportManager whenever the object
     * is written out.
     */
    private ReportManager reporter;
    private String apkPath;
    private String downloadDir;
    /**
     * The version bounds and policyFlag are only stored; nothing in this class reads them.
     */
    private int minAppVersion;
    private int minOsVersion;
    private int maxAppVersion;
    private int maxOsVersion;
    private int policyFlag;
    private String content;
    private String topBgUrl;
    /**
     * These colour and background resource ids stay 0 while unset, and 0 is never a valid Android
     * resource id.
     */
    private int topBgResId;
    private int buttonColorResId;
    private int buttonStartColorResId;
    private int buttonEndColorResId;
    private int progressColorResId;
    /**
     * No setter exists here, so getStatCallback returns null unless the field is filled by other
     * means.
     */
    private StatCallback statCallback;
    private String statId;
    private String statExtra;

    /**
     * Judged from cancelable alone: updateType is not looked at, so a type of 1 with cancelable
     * true is not counted as forced.
     */
    public boolean isForceUpdate() {
        return !cancelable;
    }

    /**
     * Returns updateType (1, 2 or 3), the same value as getUpdateType.
     */
    public int getStyle() {
        return updateType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public long getPolicyId() {
        return policyId;
    }

    public void setPolicyId(long policyId) {
        this.policyId = policyId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public ReportManager getReporter() {
        return reporter;
    }

    public void setReporter(ReportManager reporter) {
        this.reporter = reporter;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setMinAppVersion(int minAppVersion) {
        this.minAppVersion = minAppVersion;
    }

    public void setMinOsVersion(int minOsVersion) {
        this.minOsVersion = minOsVersion;
    }

    public void setMaxAppVersion(int maxAppVersion) {
        this.maxAppVersion = maxAppVersion;
    }

    public void setMaxOsVersion(int maxOsVersion) {
        this.maxOsVersion = maxOsVersion;
    }

    public void setPolicyFlag(int policyFlag) {
        this.policyFlag = policyFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopBgUrl() {
        return topBgUrl;
    }

    public int getTopBgResId() {
        return topBgResId;
    }

    public int getButtonColorResId() {
        return buttonColorResId;
    }

    public int getButtonStartColorResId() {
        return buttonStartColorResId;
    }

    public int getButtonEndColorResId() {
        return buttonEndColorResId;
    }

    public int getProgressColorResId() {
        return progressColorResId;
    }

    public StatCallback getStatCallback() {
        return statCallback;
    }

    public String getStatId() {
        return statId;
    }

    public String getStatExtra() {
        return statExtra;
    }
}
