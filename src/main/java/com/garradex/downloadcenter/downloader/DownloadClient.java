/*
 * Sits between Downloader and the download service. submit checks for a file already in place,
 * records the Downloader and its task under the url, and passes the task to LocalDownloadClient,
 * whose callbacks land on this object. Each callback maps the task back to its Downloader,
 * checking that the task is still the one on file for that url, and posts the Downloader's
 * callback to the main looper. Error and completion remove the pair; completion may first unzip
 * the file on the thread that delivered it, and reports an unzip failure as error 3 instead of
 * completion.
 */
package com.garradex.downloadcenter.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.garradex.downloadcenter.downloader.client.IBasicParamsProvider;
import com.garradex.downloadcenter.downloader.client.IDownloadClientCallBack;
import com.garradex.downloadcenter.downloader.client.LocalDownloadClient;
import com.vellara.app.download.helper.Md5Helper;
import com.dalvenix.core.log.Logger2;

import okhttp3.Dns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Runs Downloaders in this process through LocalDownloadClient, one task per URL, and reports
 * each task's events to its Downloader's callback on the main thread, as the download service's
 * messages arrive (the callbacks touch views). A finished file is unzipped when asked.
 */
public class DownloadClient implements IDownloadClientCallBack {
    /**
     * Made on the first call to instance(), which is synchronized so only one is ever created.
     */
    private static DownloadClient sInstance;
    private final LocalDownloadClient mClient = new LocalDownloadClient();
    /**
     * Both maps are keyed by url and change together under this object's lock; a second submit for
     * the same url replaces the first pair.
     */
    private final Map<String, Downloader> mDownloaders = new HashMap<>();
    private final Map<String, DownloadTask> mTasks = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private DownloadClient() {
        mClient.setClientCallBack(this);
    }

    public static synchronized DownloadClient instance() {
        if (sInstance == null) {
            sInstance = new DownloadClient();
        }
        return sInstance;
    }

    /** Downloads go through the given DNS. */
    public void init(Dns dns) {
        RequestManager.instance().init(dns);
    }

    void submit(Downloader downloader) {
        File file = new File(downloader.getFilePath());
        String md5 = downloader.getBuilder().md5;
        if (file.isFile()) {
            // An existing file counts as downloaded when no MD5 was given or when the MD5 matches,
            // so a null md5 accepts any file. This error -5 is called directly on the caller's
            // thread, not posted to the main looper.
            if (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(Md5Helper.INSTANCE.fileMd5(file))) {
                if (downloader.getCallBack() != null) {
                    downloader.getCallBack().onError(downloader, -5, "file already downloaded");
                }
                return;
            }
            // A file whose MD5 differs is deleted, so the download starts over.
            file.delete();
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        DownloadTask task = downloader.toTask();
        // Recorded before submitTask, so callbacks that arrive at once can find the Downloader.
        synchronized (this) {
            mDownloaders.put(downloader.getUrl(), downloader);
            mTasks.put(downloader.getUrl(), task);
        }
        mClient.submitTask(task);
    }

    /** Stops the download of url; its callback hears nothing more. */
    public void removeTask(String url) {
        DownloadTask task;
        synchronized (this) {
            mDownloaders.remove(url);
            task = mTasks.remove(url);
        }
        if (task != null) {
            // The maps are cleared first, so any event still arriving for the task finds nothing
            // and no callback runs.
            mClient.deleteTask(task);
        }
    }

    private synchronized Downloader find(DownloadTask task) {
        String url = task.getString("url");
        // Identity check: a task replaced by a newer submit for the same url gets null, so its
        // events are dropped.
        return mTasks.get(url) == task ? mDownloaders.get(url) : null;
    }

    private synchronized Downloader finish(DownloadTask task) {
        Downloader downloader = find(task);
        if (downloader != null) {
            mDownloaders.remove(downloader.getUrl());
            mTasks.remove(downloader.getUrl());
        }
        return downloader;
    }

    @Override
    public void onStart(DownloadTask task) {
        Downloader downloader = find(task);
        if (downloader != null && downloader.getCallBack() != null) {
            // The Downloader is captured now, so the posted callback still runs even if the task
            // is removed before the main thread gets to it.
            mMainHandler.post(() -> downloader.getCallBack().onStart(downloader));
        }
    }

    @Override
    public void onProgressChange(DownloadTask task, long total, long progress) {
        Downloader downloader = find(task);
        if (downloader != null && downloader.getCallBack() != null) {
            mMainHandler.post(() -> downloader.getCallBack().onProgressChange(downloader, total, progress));
        }
    }

    @Override
    public void onError(DownloadTask task, int errType, String errInfo) {
        Downloader downloader = finish(task);
        if (downloader != null && downloader.getCallBack() != null) {
            mMainHandler.post(() -> downloader.getCallBack().onError(downloader, errType, errInfo));
        }
    }

    @Override
    public void onSubmitTaskErrored(DownloadTask task) {
        // Reported as error 2, along the same path as a failed download.
        onError(task, 2, "submit task failed");
    }

    @Override
    public void onComplete(DownloadTask task) {
        Downloader downloader = finish(task);
        if (downloader == null) {
            return;
        }
        Downloader.Builder builder = downloader.getBuilder();
        // Unzipping needs both the flag and a non-empty unzipPath; with either one missing, the
        // file is reported complete just as it was downloaded.
        if (builder.unzip && !TextUtils.isEmpty(builder.unzipPath)) {
            try {
                unzip(new File(downloader.getFilePath()), new File(builder.unzipPath));
                // The archive is deleted only after a successful unzip; on failure it stays on
                // disk.
                if (builder.unzipDelete) {
                    new File(downloader.getFilePath()).delete();
                }
            } catch (Exception e) {
                // The pair is already removed by finish, and error 3 is reported in place of
                // onComplete.
                Logger2.error("DownloadClient", "unzip failed: " + e);
                if (downloader.getCallBack() != null) {
                    mMainHandler.post(() -> downloader.getCallBack().onError(downloader, 3, "unzip failed: " + e.getMessage()));
                }
                return;
            }
        }
        if (downloader.getCallBack() != null) {
            mMainHandler.post(() -> downloader.getCallBack().onComplete(downloader));
        }
    }

    @Override
    public IBasicParamsProvider getBasicParamsProvider() {
        return null;
    }

    private static void unzip(File zip, File targetDir) throws Exception {
        targetDir.mkdirs();
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(targetDir, entry.getName());
                String targetPath = targetDir.getCanonicalPath();
                String outPath = out.getCanonicalPath();
                // Stops at any entry whose canonical path leaves targetDir. With targetDir
                // /data/t, "a/b.txt" gives /data/t/a/b.txt and passes, while "../x" gives /data/x
                // and fails; the separator stops /data/tx from passing as a prefix. The
                // IOException ends the whole unzip, and entries already written stay.
                if (!outPath.equals(targetPath) && !outPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry can come before any entry for its directory, so the parents are
                // made for each file.
                out.getParentFile().mkdirs();
                // Copied in 8 KB chunks; both streams are closed after each entry.
                try (InputStream in = zipFile.getInputStream(entry); FileOutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
