package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;

/** A task's progress: "cursize" of "size" bytes. */
public interface ITaskProgressListener {
    void onTaskProcessUpdated(int taskId, DownloadTask task);
}
