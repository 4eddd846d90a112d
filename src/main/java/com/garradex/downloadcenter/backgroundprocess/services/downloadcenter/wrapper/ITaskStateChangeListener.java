package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;

/** A task's state ("state": 3 downloading, 4 failed, 5 done) and the result of creating it. */
public interface ITaskStateChangeListener {
    void onTaskStateChanged(int taskId, DownloadTask task, Object obj);

    /** resCode 0 when the task was taken. */
    void onCreateTaskResult(int resCode, DownloadTask task, Object extraData);
}
