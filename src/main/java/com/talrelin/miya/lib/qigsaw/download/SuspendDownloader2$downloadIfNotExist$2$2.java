/*
 * Listens to one download started by SuspendDownloader2 and resumes every coroutine waiting on
 * that file name. Waiters get the full file path when the download completes, and null on any
 * error other than type -5. Start and progress events are only logged, so waiters learn nothing
 * until the download ends.
 */
package com.talrelin.miya.lib.qigsaw.download;

import com.vellara.app.download.DownloadListener;
import com.vellara.app.download.Downloader;
import com.dalvenix.core.log.Logger2;

public final class SuspendDownloader2$downloadIfNotExist$2$2 implements DownloadListener {
    final String filePath;
    final String fileName;
    final String path;
    final String url;

    SuspendDownloader2$downloadIfNotExist$2$2(String filePath, String fileName, String path, String url) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.path = path;
        this.url = url;
    }

    @Override
    public void onComplete(Downloader downloader) {
        Logger2.info("SuspendDownloader", "download onComplete.");
        // Completing removes the file name's waiting list, so a later request for the same name
        // starts a new download.
        SuspendDownloader2.completeWaiters(SuspendDownloader2.INSTANCE, filePath, fileName);
    }

    @Override
    public void onError(Downloader downloader, int errorType, String errorInfo) {
        Logger2.error("SuspendDownloader", "onError errorType = " + errorType + ", errorInfo = " + errorInfo);
        // Error type -5 still hands the file path to the waiters; any other error hands them null.
        if (errorType == -5) {
            SuspendDownloader2.completeWaiters(SuspendDownloader2.INSTANCE, filePath, fileName);
        } else {
            SuspendDownloader2.completeWaiters(SuspendDownloader2.INSTANCE, null, fileName);
        }
    }

    @Override
    public void onProgressChange(Downloader downloader, long totalSize, long curSize) {
        Logger2.info("SuspendDownloader", "onProgressChange totalSize = " + totalSize + " curSize = " + curSize);
    }

    @Override
    public void onStart(Downloader downloader) {
        Logger2.info("SuspendDownloader", "download onStart ... ");
    }
}
