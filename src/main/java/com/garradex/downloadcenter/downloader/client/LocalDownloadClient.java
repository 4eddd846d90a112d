/*
 * Runs downloads in the current process through a DownloadRequestManager and turns its listener
 * events into IDownloadClientCallBack calls. Each event first writes the task's "state", "size",
 * "cursize" or "crtimes" values and then notifies the callback. Errors also remove the partially
 * written file. Errors and successes are recorded as statistics when the callback's provider has
 * data collection switched on. The manager and its listener are created on the first submit or
 * delete and reused afterwards.
 */
package com.garradex.downloadcenter.downloader.client;

import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.DownloadStatsHelper;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.DownloadRequestManager;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.StringUtils;

import java.io.File;

public class LocalDownloadClient {
    private static final String TAG = "LocalDownloadClient";
    private static final boolean ENABLE_LOG = false;
    private DownloadRequestManager mRequestManager;
    /**
     * Read on every listener event, so a callback set after the manager exists still gets later
     * events. While it is null, task values are still updated but nothing is reported and no
     * statistics are recorded.
     */
    private IDownloadClientCallBack mCallBack;

    private DownloadRequestManager getRequestManager() {
        if (mRequestManager != null) {
            return mRequestManager;
        }
        DownloadRequestManager.IDownloadListener listener = new DownloadRequestManager.IDownloadListener() {

            @Override
            public void onStarted(DownloadTask task) {
                if (task == null) return;
                // 3: 下载中
                if (task.getInt("state") == 3) {
                    return;
                }
                task.putInt("state", 3);
                if (mCallBack != null) {
                    mCallBack.onStart(task);
                }
            }

            @Override
            public void onProgress(DownloadTask task, ProgressInfo pi) {
                if (task == null) return;
                long total = pi.getTotal();
                long progress = pi.getProgress();
                task.putLong("size", total);
                task.putLong("cursize", progress);
                if (mCallBack != null) {
                    mCallBack.onProgressChange(task, total, progress);
                }
            }

            @Override
            public void onError(DownloadTask task, Exception exp) {
                if (task == null) return;
                // State 4 is set before the callback runs; it is the value RemoteDownloadClient
                // treats as an error.
                task.putInt("state", 4);
                // Removes the file at path/filename; nothing happens when either is empty or no
                // regular file exists there.
                deleteFile(task.getString("path"), task.getString("filename"));
                final String errorInfo = exp != null ? exp.toString() : "";
                if (mCallBack != null) {
                    mCallBack.onError(task, 2, errorInfo);
                    IBasicParamsProvider bpProvider = mCallBack.getBasicParamsProvider();
                    if (bpProvider != null && bpProvider.isDataCollecterSwitchOn()) {
                        DownloadStatsHelper.addDownloadErrorStats(BaseApp.getContext(), task, bpProvider.getUid(), "1");
                    }
                }
            }

            @Override
            public void onPaused(DownloadTask task) {
            }

            @Override
            public void onRetry(DownloadTask task, boolean hasProgress) {
                if (task == null) return;
                // The retry counter starts from 0 when the task has none, so the first retry
                // stores 1.
                int retryTimes = task.getInt("crtimes", 0);
                task.putInt("crtimes", ++retryTimes);
                // With progress, re-reports through onProgress using 0 and the stored size, which
                // rewrites "size" and "cursize" and fires onProgressChange.
                if (hasProgress) {
                    onProgress(task, new ProgressInfo(0, task.getLong("size")));
                }
            }

            @Override
            public void onSuccess(DownloadTask task) {
                if (task == null) return;
                task.putInt("state", 5);
                if (mCallBack != null) {
                    mCallBack.onComplete(task);
                    IBasicParamsProvider bpProvider = mCallBack.getBasicParamsProvider();
                    if (bpProvider != null && bpProvider.isDataCollecterSwitchOn()) {
                        DownloadStatsHelper.addDownloadSuccessStats(BaseApp.getContext(), task, bpProvider.getUid(), "1");
                    }
                }
            }
        };
        mRequestManager = new DownloadRequestManager(listener);
        return mRequestManager;
    }

    public void setClientCallBack(IDownloadClientCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Returns false when path or file name is empty, true when no regular file exists at that
     * location, and otherwise the result of File.delete.
     */
    private boolean deleteFile(String path, String fileName) {
        if (!StringUtils.isEmpty(path) && !StringUtils.isEmpty(fileName)) {
            File filedir = new File(path);
            File file = new File(filedir, fileName);
            if (file.exists() && file.isFile()) {
                return file.delete();
            }
            return true;
        }
        return false;
    }

    public void submitTask(DownloadTask task) {
        if (task == null) return;
        getRequestManager().submitTask(task);

    }

    public void deleteTask(DownloadTask task) {
        getRequestManager().deleteTask(task);
    }
}
