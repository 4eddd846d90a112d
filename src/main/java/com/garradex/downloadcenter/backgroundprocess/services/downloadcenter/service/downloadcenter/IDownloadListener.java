/*
 * Callback contract for download task lifecycle events: creation, state changes, progress, retries
 * and deletion, each handed the affected task.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;

public interface IDownloadListener {
    void onTaskCreated(DownloadTask task);

    void onTaskStateUpdated(DownloadTask task, int state);

    void onTaskProgressUpdated(DownloadTask task, long percent);

    void onTaskRetry(DownloadTask task);

    void onTaskDeleted(DownloadTask task);
}
