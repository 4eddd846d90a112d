/*
 * Keeps the session's running byte total current. Each progress value already includes the earlier
 * files, and it is stored into the shared reference that the completion lambda reads when it
 * starts the next file, then passed on to the callback's onProgress.
 */
package com.talrelin.miya.lib.qigsaw.download;

import com.iqiyi.android.qigsaw.core.splitdownload.DownloadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Records the total downloaded size and forwards it as progress.
final class QigsawDownloader$downloadChunk$2 extends Lambda implements Function1 {
    final Ref.LongRef downloadedRef;
    final DownloadCallback callback;

    QigsawDownloader$downloadChunk$2(Ref.LongRef downloadedRef, DownloadCallback callback) {
        super(1);
        this.downloadedRef = downloadedRef;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object size) {
        invoke(((Number) size).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long size) {
        downloadedRef.element = size;
        callback.onProgress(size);
    }
}
