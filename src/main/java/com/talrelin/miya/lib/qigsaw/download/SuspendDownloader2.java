/*
 * Lets many coroutines download a file by name while only one download per file name runs at a
 * time. A shared map from file name to waiting continuations is guarded by the instance's lock.
 * The first caller registers and starts the download, and later callers only join the list. The
 * listener's completion or error removes the entry and resumes every waiter with the file path or
 * null.
 */
package com.talrelin.miya.lib.qigsaw.download;

import com.vellara.app.download.Downloader;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.util.FileUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class SuspendDownloader2 {
    public static final SuspendDownloader2 INSTANCE = new SuspendDownloader2();
    /**
     * Keyed by file name alone, so two requests with the same name but different paths or URLs
     * share one download and one result.
     */
    private static final HashMap<String, ArrayList<Continuation<String>>> pendingWaiters = new HashMap<>();

    public static final void completeWaiters(SuspendDownloader2 suspendDownloader2, String result, String fileName) {
        suspendDownloader2.notifyWaiters(result, fileName);
    }

    private SuspendDownloader2() {
    }

    // Only the first caller for a file name starts the download; later callers wait for the same result.
    public final Object downloadIfNotExist(String url, String path, String fileName, Continuation<? super String> continuation) {
        String dir;
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Continuation waiter = safeContinuation;
        // The waiter is registered before the download starts, so a completion that arrives at
        // once still finds it in the list.
        if (!INSTANCE.addWaiter(fileName, waiter)) {
            if (!StringsKt.endsWith(path, File.separator, false)) {
                // Example: path "/data/splits" and name "a.apk" give "/data/splits/a.apk".
                dir = path + File.separator;
            } else {
                dir = path;
            }
            String filePath = dir + fileName;
            Logger2.info("SuspendDownloader", "downloadIfNotExist fileName = " + fileName + ", path = " + dir + ", url = " + url + ", fileIsExit = " + FileUtils.isFileExist(filePath));
            Downloader build = new Downloader.Builder(url, dir, fileName).setListener(new SuspendDownloader2$downloadIfNotExist$2$2(filePath, fileName, path, url)).setMode(Downloader.DisplayMode.HEIGHT).build();
            Logger2.info("SuspendDownloader", "start download......");
            build.start();
        }
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Returns true when a download for this name is already pending and the caller has joined it,
     * and false when the caller created the entry and must start the download.
     */
    private final synchronized boolean addWaiter(String fileName, Continuation<? super String> continuation) {
        if (pendingWaiters.containsKey(fileName)) {
            ArrayList waiters = pendingWaiters.get(fileName);
            if (waiters != null) {
                waiters.add(continuation);
            }
            return true;
        }
        ArrayList waiters = new ArrayList<>();
        waiters.add(continuation);
        pendingWaiters.put(fileName, waiters);
        return false;
    }

    private final synchronized void notifyWaiters(String result, String fileName) {
        // The entry is removed before resuming, so a caller arriving afterwards starts a new
        // download instead of joining a finished one.
        ArrayList<Continuation<String>> waiters = pendingWaiters.remove(fileName);
        if (!(waiters == null || waiters.isEmpty())) {
            for (Continuation<String> continuation : waiters) {
                // Result is an inline class, so a successful result is resumed with the plain value.
                continuation.resumeWith(result);
            }
            waiters.clear();
        }
    }
}
