/*
 * Describes one download through a Builder and hands it to DefaultDownloadExecutor.INSTANCE, the
 * single queue that every Downloader shares. The static methods init, isDownloading and
 * deleteByUrl go straight to that queue. A Downloader holds its Builder itself rather than copies
 * of its values, so getListener and getFilePath read whatever the builder holds at call time.
 * Typical use is new Builder(url, dir, name), the setters, an optional bindLifecycle, then build()
 * and start(); cancel and the lifecycle hook both go through the queue's cancel.
 */
package com.vellara.app.download;

import okhttp3.Dns;

/**
 * A download of url into directory/fileName. start() queues it: NORMAL downloads share three
 * slots, HEIGHT (high priority) ones run one at a time ahead of them.
 */
public class Downloader {
    private static final DefaultDownloadExecutor dispatcher = DefaultDownloadExecutor.INSTANCE;

    private final Builder builder;
    /**
     * tag is free for the caller; nothing in this class reads it.
     */
    private String tag;

    private Downloader(Builder builder) {
        this.builder = builder;
    }

    public static void init(Dns dns) {
        dispatcher.initialize(dns);
    }

    /**
     * Asks the shared queue by URL, so it covers downloads started by any Downloader, not only
     * this one.
     */
    public static boolean isDownloading(String url) {
        return dispatcher.isDownloading(url);
    }

    /** The download queue; isDownloading(url) asks it. */
    public static DefaultDownloadExecutor getInstance() {
        return dispatcher;
    }

    /**
     * Works by URL across the shared queue, not on a single Downloader instance.
     */
    public static void deleteByUrl(String url) {
        dispatcher.deleteByUrl(url);
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Reads the builder's current listener, so a setListener call after build still takes effect.
     */
    public DownloadListener getListener() {
        return builder.listener;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** Where the file is written: directory/fileName. */
    public String getFilePath() {
        // With directory "/sdcard/dl" and fileName "a.zip" this gives "/sdcard/dl/a.zip"; a null
        // directory leaves fileName alone.
        return new java.io.File(builder.getDirectory(), builder.getFileName()).getPath();
    }

    public void start() {
        dispatcher.enqueue(this);
    }

    /** Stops this caller's events; the download itself goes on for any other caller. */
    public void cancel() {
        dispatcher.cancel(this);
    }

    public enum DisplayMode {
        NORMAL, HEIGHT
    }

    public enum DownloadMode {
        SINGLE_THREAD, MULTI_THREAD
    }

    /**
     * What the download center does with each setting: resume = unzip when done, checksum = the
     * unzip folder, cacheEnabled = delete the zip after unzipping, enabled = resume a broken
     * transfer, userAgent = the expected MD5, subtitle = the ETag check type, threadCount = the
     * retries.
     */
    public static class Builder {
        private final String url;
        private final String directory;
        private final String fileName;
        private DownloadListener listener;
        /**
         * Defaults are NORMAL mode, a 60-second timeout, 3 threads, single-thread mode and the
         * network tip shown; every other flag starts false and the strings null.
         */
        private DisplayMode mode = DisplayMode.NORMAL;
        private boolean resume;
        private boolean cacheEnabled;
        private boolean notify;
        private boolean enabled;
        private int timeout = 60;
        private String userAgent;
        private String checksum;
        private int subtitle;
        private int threadCount = 3;
        private boolean autoDownloadInWifi;
        private boolean showNetworkTip = true;
        private boolean useDiskWriteThread;
        private boolean startImmediately;
        private DownloadMode downloadMode = DownloadMode.SINGLE_THREAD;
        /**
         * Set only by bindLifecycle and read once, in build.
         */
        private androidx.lifecycle.LifecycleOwner lifecycleOwner;

        /**
         * url, directory and fileName are fixed here; every other setting changes through the
         * setters, each returning this for chaining.
         */
        public Builder(String url, String directory, String fileName) {
            this.url = url;
            this.directory = directory;
            this.fileName = fileName;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMode(DisplayMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setResume(boolean resume) {
            this.resume = resume;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setNotify(boolean notify) {
            this.notify = notify;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /** Seconds without progress before the download fails with -7. */
        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }

        public Builder setAutoDownloadInWifi(boolean autoDownloadInWifi) {
            this.autoDownloadInWifi = autoDownloadInWifi;
            return this;
        }

        public Builder setShowNetworkTip(boolean showNetworkTip) {
            this.showNetworkTip = showNetworkTip;
            return this;
        }

        public Builder setUseDiskWriteThread(boolean useDiskWriteThread) {
            this.useDiskWriteThread = useDiskWriteThread;
            return this;
        }

        public Builder setStartImmediately(boolean startImmediately) {
            this.startImmediately = startImmediately;
            return this;
        }

        public Builder setDownloadMode(DownloadMode downloadMode) {
            this.downloadMode = downloadMode;
            return this;
        }

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        /** Stops the download's events to this caller once the screen that asked is destroyed. */
        public Builder bindLifecycle(android.content.Context context) {
            // A context that isn't a LifecycleOwner, such as an application context, clears any
            // owner set before, so build adds no hook.
            this.lifecycleOwner = context instanceof androidx.lifecycle.LifecycleOwner
                    ? (androidx.lifecycle.LifecycleOwner) context : null;
            return this;
        }

        public Downloader build() {
            final Downloader downloader = new Downloader(this);
            // Each build makes a new Downloader from this same builder and adds its own observer,
            // so two builds share every setting and each is cancelled separately.
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(new androidx.lifecycle.LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
                        // Only ON_DESTROY acts; the other lifecycle events pass through untouched.
                        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                            // Goes through the same cancel that a caller would use, on the shared
                            // queue.
                            downloader.cancel();
                        }
                    }
                });
            }
            return downloader;
        }

        public String getUrl() {
            return url;
        }

        public String getDirectory() {
            return directory;
        }

        public String getFileName() {
            return fileName;
        }

        public DownloadListener getListener() {
            return listener;
        }

        public DisplayMode getMode() {
            return mode;
        }

        public boolean isResume() {
            return resume;
        }

        public boolean isCacheEnabled() {
            return cacheEnabled;
        }

        public boolean isNotify() {
            return notify;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getTimeout() {
            return timeout;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public String getChecksum() {
            return checksum;
        }

        /**
         * No setter assigns subtitle, so this returns 0, the field's default.
         */
        public int getSubtitle() {
            return subtitle;
        }

        public int getThreadCount() {
            return threadCount;
        }
    }
}
