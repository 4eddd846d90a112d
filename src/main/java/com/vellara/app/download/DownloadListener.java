package com.vellara.app.download;

/**
 * Events of a Downloader. errorType -5 means the file was already there; -7 a timeout; -1 no URL.
 */
public interface DownloadListener {
    void onStart(Downloader downloader);

    void onProgressChange(Downloader downloader, long totalSize, long curSize);

    void onError(Downloader downloader, int errorType, String errorInfo);

    void onComplete(Downloader downloader);
}
