// Stand-in for qigsaw's Downloader: the app supplies the implementation that fetches split files.
package com.iqiyi.android.qigsaw.core.splitdownload;

import java.util.List;

public interface Downloader {
    void startDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback);

    void deferredDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback, boolean usingMobileDataPermitted);

    boolean cancelDownloadSync(int sessionId);

    long getDownloadSizeThresholdWhenUsingMobileData();

    boolean isDeferredDownloadOnlyWhenUsingWifiData();
}
