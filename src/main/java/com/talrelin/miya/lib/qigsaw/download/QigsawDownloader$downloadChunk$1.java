/*
 * Decides what follows each file's completion in a session's one-at-a-time download. On success it
 * starts the slot after index, or reports completion once past the last slot; on failure it
 * retries the same slot or gives up. The retry counter is kept on the downloader, and the byte
 * total is read from the reference that the progress lambda keeps updating.
 */
package com.talrelin.miya.lib.qigsaw.download;

import com.iqiyi.android.qigsaw.core.splitdownload.DownloadCallback;
import com.dalvenix.core.log.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Runs when one file has finished: goes on with the next file, retries the failed one, or reports the error.
final class QigsawDownloader$downloadChunk$1 extends Lambda implements Function2 {
    final QigsawDownloader downloader;
    final int sessionId;
    final String[] urls;
    final String[] dirs;
    final String[] fileNames;
    final Ref.LongRef downloadedRef;
    final DownloadCallback callback;

    QigsawDownloader$downloadChunk$1(QigsawDownloader downloader, int sessionId, String[] urls, String[] dirs, String[] fileNames, Ref.LongRef downloadedRef, DownloadCallback callback) {
        super(2);
        this.downloader = downloader;
        this.sessionId = sessionId;
        this.urls = urls;
        this.dirs = dirs;
        this.fileNames = fileNames;
        this.downloadedRef = downloadedRef;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object index, Object success) {
        invoke(((Number) index).intValue(), ((Boolean) success).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int index, boolean success) {
        if (success) {
            int next = index + 1;
            String[] urls = this.urls;
            if (next < urls.length) {
                // downloadedRef.element carries the running byte total into the next file, so
                // progress keeps counting from there.
                QigsawDownloader.downloadChunkFor(downloader, sessionId, urls, dirs, fileNames, next, downloadedRef.element, callback);
            } else {
                callback.onCompleted();
            }
        } else if (QigsawDownloader.getRetryCount(downloader) < 5) {
            // With the counter starting at 0, a failing slot is retried while the counter is below
            // 5, which gives up to five retries (six attempts) before the counter is reset and
            // onError(-1) is sent.
            Logger2.debug("retry download !! tryCount:" + QigsawDownloader.getRetryCount(downloader));
            QigsawDownloader.setRetryCount(downloader, QigsawDownloader.getRetryCount(downloader) + 1);
            QigsawDownloader.downloadChunkFor(downloader, sessionId, urls, dirs, fileNames, index, downloadedRef.element, callback);
        } else {
            QigsawDownloader.setRetryCount(downloader, 0);
            callback.onError(-1);
        }
    }
}
