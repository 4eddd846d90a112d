/*
 * Implements the Qigsaw Downloader interface on one shared, lazily created OkHttpClient.
 * startDownload copies any split file that is already present with a matching MD5 into place, and
 * packs the rest into parallel url, directory and name arrays. downloadChunk then fetches them one
 * at a time: each finished file's callback schedules the next slot, a retry or an error, while
 * progress accumulates across files. Download requests carry the session id as their tag, which is
 * how cancelDownloadSync finds them; fetchString is a separate suspending call that reads a URL as
 * text over the same client.
 */
package com.talrelin.miya.lib.qigsaw.download;

import android.text.TextUtils;

import com.iqiyi.android.qigsaw.core.splitdownload.DownloadCallback;
import com.iqiyi.android.qigsaw.core.splitdownload.DownloadRequest;
import com.iqiyi.android.qigsaw.core.splitdownload.Downloader;
import com.vellara.app.download.helper.Md5Helper;
import com.talrelin.miya.lib.qigsaw.MyQigSaw;
import com.dalvenix.core.log.Logger2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public final class QigsawDownloader implements Downloader {
    public static final Companion Companion = new Companion();
    /**
     * Shared client, created on first use by Companion.getClient and reused by every instance and
     * by fetchString.
     */
    private static OkHttpClient client;
    /**
     * Counts failed attempts for the completion lambda; the shown code resets it to 0 only when it
     * gives up.
     */
    private int retryCount;

    /**
     * Static accessors used by the callback classes in this package to reach the retry counter,
     * the client and downloadChunk.
     */
    public static final int getRetryCount(QigsawDownloader downloader) {
        return downloader.retryCount;
    }

    public static final OkHttpClient getClient() {
        return client;
    }

    public static final void setRetryCount(QigsawDownloader downloader, int count) {
        downloader.retryCount = count;
    }

    /**
     * Entry point for the completion lambda to start the next slot or repeat the current one.
     */
    public static final void downloadChunkFor(QigsawDownloader downloader, int sessionId, String[] urls, String[] dirs, String[] fileNames, int index, long downloadedSize, DownloadCallback callback) {
        downloader.downloadChunk(sessionId, urls, dirs, fileNames, index, downloadedSize, callback);
    }

    public static final Object fetchString(String url, Continuation<? super String> continuation) {
        return Companion.fetchString(url, continuation);
    }

    public static final void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    @Override
    public long getDownloadSizeThresholdWhenUsingMobileData() {
        // Returned as a constant 104857600 bytes, that is 100 × 1024 × 1024.
        return 104857600L;
    }

    @Override
    public boolean isDeferredDownloadOnlyWhenUsingWifiData() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized so that concurrent first calls create a single client; the null check after
         * creation only satisfies the non-null return type.
         */
        public final synchronized OkHttpClient getClient() {
            if (QigsawDownloader.getClient() == null) {
                QigsawDownloader.setClient(new OkHttpClient());
            }
            OkHttpClient okHttpClient = QigsawDownloader.getClient();
            if (okHttpClient == null) {
                Intrinsics.throwNpe();
            }
            return okHttpClient;
        }

        // Suspending GET request; resumes with the response body text, or null on failure.
        public final Object fetchString(String url, Continuation<? super String> continuation) {
            // SafeContinuation lets the callback resume either before or after getOrThrow runs. If
            // the response has already arrived, getOrThrow returns the text directly; otherwise it
            // returns COROUTINE_SUSPENDED and the caller's coroutine is resumed later.
            SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
            Continuation resultContinuation = safeContinuation;
            // Connection: close asks the server not to keep the connection alive; this request
            // carries no tag, so cancelDownloadSync does not match it.
            Request request = new Request.Builder().url(url).addHeader("Connection", "close").build();
            QigsawDownloader.Companion.getClient().newCall(request).enqueue(new QigsawDownloader$Companion$fetchString$1(resultContinuation));
            Object result = safeContinuation.getOrThrow();
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(continuation);
            }
            return result;
        }
    }

    // Cancels the queued and running calls tagged with this session id.
    @Override
    public boolean cancelDownloadSync(int sessionId) {
        Logger2.info("MyDownloader", "cancelDownloadSync(),sessionID:" + sessionId);
        // Both queued and running calls are scanned, since a session's call may still be waiting
        // for a dispatcher slot or may already be transferring; requests without an Integer tag
        // are skipped.
        for (Call call : Companion.getClient().dispatcher().queuedCalls()) {
            Object tag = call.request().tag();
            if ((tag instanceof Integer) && sessionId == ((Number) tag).intValue()) {
                call.cancel();
            }
        }
        for (Call call : Companion.getClient().dispatcher().runningCalls()) {
            Object tag = call.request().tag();
            if ((tag instanceof Integer) && sessionId == ((Number) tag).intValue()) {
                call.cancel();
            }
        }
        // Returns true regardless of how many calls matched.
        return true;
    }

    @Override
    public void startDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback) {
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Logger2.info("MyDownloader", "startDownload(),sessionId:" + sessionId);
        // All four arrays are sized to the full request list, so slots past the last file to
        // download stay null; downloadChunk stops at the first empty slot.
        String[] urls = new String[requests.size()];
        String[] dirs = new String[requests.size()];
        String[] fileNames = new String[requests.size()];
        String[] md5s = new String[requests.size()];
        int index = 0;
        for (DownloadRequest request : requests) {
            if (index != requests.size()) {
                // Only URLs starting with lowercase "http" (case-sensitive, which also covers
                // https) are handled; other requests are neither copied nor downloaded.
                if (StringsKt.startsWith(request.getUrl(), "http", false)) {
                    // A file that was already pre-downloaded is copied in place and left out of the download.
                    if (fileHasPreDownloaded(request)) {
                        Logger2.info("MyDownloader", "file Has PreDownloaded ,try to copy .");
                        Logger2.info("MyDownloader", "copyPreDownloadFile(),result:" + copyPreDownloadFile(request));
                    } else {
                        Logger2.info("MyDownloader", "file Has not  PreDownloaded!");
                        // Slots are filled from 0 without gaps. Example: three requests whose
                        // second is pre-downloaded give urls [u1, u3, null], so u1 and u3 download
                        // and slot 2 ends the session.
                        dirs[index] = request.getFileDir();
                        fileNames[index] = request.getFileName();
                        urls[index] = request.getUrl();
                        md5s[index] = request.getFileMD5();
                        index++;
                    }
                }
            } else {
                break;
            }
        }
        // An empty first slot means every request was copied or skipped, so the session completes
        // without onStart.
        if (urls[0] == null) {
            callback.onCompleted();
        } else {
            downloadChunk(sessionId, urls, dirs, fileNames, 0, 0, callback);
        }
    }

    /**
     * Repeats the existence and MD5 check before copying, so a direct call returns false rather
     * than copying a file that does not match.
     */
    private final boolean copyPreDownloadFile(DownloadRequest request) {
        Logger2.info("MyDownloader", "copyPreDownloadFile()");
        if (!fileHasPreDownloaded(request)) {
            return false;
        }
        MyQigSaw myQigSaw = MyQigSaw.INSTANCE;
        String moduleName = request.getModuleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) moduleName, "request.moduleName");
        String url = request.getUrl();
        Intrinsics.checkExpressionValueIsNotNull((Object) url, "request.url");
        File splitFile = myQigSaw.getSplitFile(moduleName, url);
        // Only the directory is created here; the target path below joins fileDir and fileName
        // without adding a separator, so fileDir is expected to end with one.
        File file = new File(request.getFileDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        return copyFileToFile(splitFile, request.getFileDir() + "" + request.getFileName());
    }

    /**
     * Copies file to target in 8192-byte chunks, overwriting target; any exception is printed and
     * reported as false.
     */
    private final boolean copyFileToFile(File file, String target) {
        Logger2.info("MyDownloader", "copyFileToFile(),sourceFile:" + file.getAbsolutePath() + ",target:" + target);
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            Ref.IntRef readCount = new Ref.IntRef();
            while (true) {
                readCount.element = fileInputStream.read(buffer);
                if (readCount.element == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, readCount.element);
            }
            fileOutputStream.flush();
            fileInputStream.close();
            fileOutputStream.close();
            Logger2.info("MyDownloader", "copyFileToFile(),success!");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A split file counts as pre-downloaded when MyQigSaw's file for the module and URL exists and
     * its MD5 equals the request's. The existence test runs first, so no hash is computed for a
     * missing file.
     */
    private final boolean fileHasPreDownloaded(DownloadRequest request) {
        Logger2.info("MyDownloader", "fileHasPreDownloaded(),url:" + request.getUrl());
        String md5 = request.getFileMD5();
        MyQigSaw myQigSaw = MyQigSaw.INSTANCE;
        String moduleName = request.getModuleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) moduleName, "request.moduleName");
        String url = request.getUrl();
        Intrinsics.checkExpressionValueIsNotNull((Object) url, "request.url");
        File splitFile = myQigSaw.getSplitFile(moduleName, url);
        return splitFile.exists() && Intrinsics.areEqual((Object) Md5Helper.INSTANCE.fileMd5(splitFile), (Object) md5);
    }

    private final void downloadChunk(int sessionId, String[] urls, String[] dirs, String[] fileNames, int index, long downloadedSize, DownloadCallback callback) {
        Logger2.info("MyDownloader", "download(),sessionId:" + sessionId + ",index:" + index + ",downloadedSize:" + downloadedSize);
        // onStart fires whenever index is 0, and that includes a retry of the first file.
        if (index == 0) {
            callback.onStart();
        }
        // An index past the array does nothing here; the completion lambda reports completion
        // itself before that can happen.
        if (index < urls.length) {
            // A fresh reference per file seeds the progress lambda with the total so far; the
            // completion lambda reads it back to start the next file.
            Ref.LongRef downloadedRef = new Ref.LongRef();
            downloadedRef.element = downloadedSize;
            if (!TextUtils.isEmpty(urls[index])) {
                String url = urls[index];
                if (url == null) {
                    Intrinsics.throwNpe();
                }
                String dir = dirs[index];
                if (dir == null) {
                    Intrinsics.throwNpe();
                }
                String fileName = fileNames[index];
                if (fileName == null) {
                    Intrinsics.throwNpe();
                }
                downloadFile2(sessionId, url, dir, fileName, index, downloadedSize, new QigsawDownloader$downloadChunk$1(this, sessionId, urls, dirs, fileNames, downloadedRef, callback), new QigsawDownloader$downloadChunk$2(downloadedRef, callback));
            } else {
                // The files to download fill the first slots; an empty one means all are done.
                callback.onCompleted();
            }
        }
    }

    @Override
    public void deferredDownload(int sessionId, List<DownloadRequest> requests, DownloadCallback callback, boolean usingMobileDataPermitted) {
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // The mobile-data flag is not consulted; deferred downloads take the same path as
        // startDownload.
        startDownload(sessionId, requests, callback);
    }

    private final void downloadFile2(int sessionId, String url, String path, String fileName, int index, long downloadedSize, Function2<? super Integer, ? super Boolean, Unit> onFinished, Function1<? super Long, Unit> onProgress) {
        Logger2.info("MyDownloader", "downloadFile(),\nsessionId:" + sessionId + ",\nurl:" + url + ",\npath:" + path + ",\nfileName:" + fileName + ",\nindex:" + index + ",\ndownloadedSize:" + downloadedSize);
        // The session id tag is what cancelDownloadSync matches on.
        Request request = new Request.Builder().url(url).addHeader("Connection", "close").tag(Integer.valueOf(sessionId)).build();
        Intrinsics.checkExpressionValueIsNotNull(request, "Request.Builder()\n      \u2026\n                .build()");
        Companion.getClient().newCall(request).enqueue(new QigsawDownloader$downloadFile$1(sessionId, url, path, fileName, onFinished, index, onProgress, downloadedSize));
    }
}
