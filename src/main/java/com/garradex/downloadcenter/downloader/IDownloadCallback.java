package com.garradex.downloadcenter.downloader;

/**
 * Events of one download. Error types: 2 download failed, 3 unzip failed, -5 the file is already
 * there (counts as downloaded).
 */
public interface IDownloadCallback {
    void onStart(Downloader downloader);

    void onProgressChange(Downloader downloader, long total, long current);

    void onError(Downloader downloader, int errorType, String errorInfo);

    void onComplete(Downloader downloader);
}
