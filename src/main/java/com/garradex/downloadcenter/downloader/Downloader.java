/*
 * Collects one download's settings in a Builder and, on start(), hands itself to DownloadClient's
 * singleton. The target path is fixed at build time as dir/fileName. toTask flattens the settings
 * into the string-keyed DownloadTask that the download center reads. md5 and the unzip fields stay
 * readable from the Builder for DownloadClient, which checks an existing file against them and
 * unzips after completion.
 */
package com.garradex.downloadcenter.downloader;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;

import android.os.Bundle;

import java.io.File;

/**
 * One file to fetch from url into dir/fileName, started through DownloadClient. After the
 * download it may be checked against an MD5 and unzipped.
 */
public class Downloader {
    private final Builder builder;
    private final String url;
    private final String filePath;

    private Downloader(Builder builder) {
        this.builder = builder;
        this.url = builder.url;
        // File joins the two parts, so dir "/sdcard/a" and fileName "b.zip" give
        // "/sdcard/a/b.zip".
        this.filePath = new File(builder.dir, builder.fileName).getPath();
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public Builder getBuilder() {
        return builder;
    }

    public IDownloadCallback getCallBack() {
        // Null when no callback was set; DownloadClient checks for that before each call.
        return builder.callBack;
    }

    public void start() {
        DownloadClient.instance().submit(this);
    }

    /** The task the download center runs for this download. */
    DownloadTask toTask() {
        // Boolean settings are stored as the ints 1 or 0, and "ctime" stamps the creation time in
        // milliseconds.
        DownloadTask task = DownloadTask.newDownloadTask(new Bundle());
        task.putString("url", builder.url);
        task.putString("path", builder.dir);
        task.putString("filename", builder.fileName);
        task.putString("md5", builder.md5);
        task.putInt("ctrans", builder.continueTransfer ? 1 : 0);
        task.putInt("progress", builder.needProgress ? 1 : 0);
        // Defaults to 0, which the request manager reads as no retry, so the first error ends the
        // task.
        task.putInt("maxretry", builder.maxRetryTimes);
        task.putInt("etagtype", builder.etagType);
        task.putInt("onlyabove3g", builder.onlyAbove3GNet ? 1 : 0);
        task.putLong("ctime", System.currentTimeMillis());
        return task;
    }

    /**
     * url, dir and fileName are fixed in the constructor. Each setter returns the Builder so calls
     * can be chained, and any field left unset keeps Java's default of 0, false or null.
     */
    public static class Builder {
        private final String url;
        private final String dir;
        private final String fileName;
        private IDownloadCallback callBack;
        private int etagType;
        private int maxRetryTimes;
        /**
         * Package-private, unlike the rest, so DownloadClient can read them: md5 to judge an
         * existing file, and the unzip fields after completion.
         */
        String md5;
        boolean unzip;
        String unzipPath;
        boolean unzipDelete;
        private boolean continueTransfer;
        private boolean onlyAbove3GNet;
        private boolean needProgress;

        public Builder(String url, String dir, String fileName) {
            this.url = url;
            this.dir = dir;
            this.fileName = fileName;
        }

        public Builder setCallBack(IDownloadCallback callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCheckFileByEtagType(int etagType) {
            this.etagType = etagType;
            return this;
        }

        public Builder setMaxRetryTimes(int maxRetryTimes) {
            this.maxRetryTimes = maxRetryTimes;
            return this;
        }

        /**
         * A null or empty MD5 makes any existing file at the target count as already downloaded.
         */
        public Builder setCheckFileMD5(String md5) {
            this.md5 = md5;
            return this;
        }

        /**
         * Has no effect unless a non-empty unzip path is also set.
         */
        public Builder setUnizipFlag(boolean unzip) {
            this.unzip = unzip;
            return this;
        }

        public Builder setUnizipPath(String unzipPath) {
            this.unzipPath = unzipPath;
            return this;
        }

        public Builder setUnzipDelFlag(boolean unzipDelete) {
            this.unzipDelete = unzipDelete;
            return this;
        }

        public Builder setSupportContinueTransfer(boolean continueTransfer) {
            this.continueTransfer = continueTransfer;
            return this;
        }

        public Builder setOnlyAbove3GNet(boolean onlyAbove3GNet) {
            this.onlyAbove3GNet = onlyAbove3GNet;
            return this;
        }

        public Builder setNeedProgress(boolean needProgress) {
            this.needProgress = needProgress;
            return this;
        }

        public Downloader build() {
            return new Downloader(this);
        }
    }
}
