/*
 * Keeps the client's running tasks in a map keyed by url and feeds them to one
 * DownloadRequestManager. It turns that manager's events into task updates, writing progress, the
 * retry count and a "state" value into the task and then calling every registered listener with
 * task id 0. createTask turns away a task with no url or with a url already running; success or
 * failure takes the entry out again, and deleteTask takes it out and cancels the request. Base
 * data sent through sendMessage decides whether outcomes are logged through DownloadStatsHelper.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.wrapper;

import android.os.Bundle;

import com.dalvenix.core.app.BaseApp;
import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.MessageDef;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.DownloadStatsHelper;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.DownloadRequestManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's side of the download service. The service runs in this process: a call is
 * handled at once, the tasks go through DownloadRequestManager, and their state and progress come
 * back to the registered listeners. Tasks are known by their url.
 */
public final class DownloadServiceWrapper {
    private static final DownloadServiceWrapper INSTANCE = new DownloadServiceWrapper();

    /**
     * Copy-on-write lists, so a listener can be registered while an event is being delivered
     * without disturbing the loop.
     */
    private final List<ITaskStateChangeListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<ITaskProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    /**
     * Keyed by url and guarded by locking the map itself; holds at most one task per url.
     */
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    /** Delivery in this process does not fail, so it is never told of undelivered messages. */
    private MessageDispater.IMsgsSendErroredListener msgsSendErroredListener;
    /**
     * Empty until TRANSMIT_BASE_INFO arrives, and until then Bundle.getBoolean gives false for
     * "cdswitch", so no stats are logged; getLong gives 0 for "uid".
     */
    private final Bundle baseInfo = new Bundle();
    private final DownloadRequestManager requestManager = new DownloadRequestManager(new DownloadRequestManager.IDownloadListener() {
        @Override
        public void onStarted(DownloadTask task) {
            changeState(task, 3);
        }

        @Override
        public void onProgress(DownloadTask task, ProgressInfo pi) {
            // Progress is written into the task itself, so a listener reads "cursize" out of
            // "size" from the task it is handed.
            task.putLong("size", pi.getTotal());
            task.putLong("cursize", pi.getProgress());
            for (ITaskProgressListener listener : progressListeners) {
                listener.onTaskProcessUpdated(0, task);
            }
        }

        @Override
        public void onError(DownloadTask task, Exception exp) {
            // Taken out of the map first, so the same url can be created again at once.
            forget(task);
            // The file at path/filename is removed, so a failed download leaves nothing at its
            // target.
            File file = new File(String.valueOf(task.getString("path")), String.valueOf(task.getString("filename")));
            if (file.isFile()) {
                file.delete();
            }
            if (baseInfo.getBoolean("cdswitch")) {
                DownloadStatsHelper.addDownloadErrorStats(BaseApp.getContext(), task, baseInfo.getLong("uid"), "2");
            }
            changeState(task, 4);
        }

        @Override
        public void onPaused(DownloadTask task) {
        }

        @Override
        public void onRetry(DownloadTask task, boolean hasProgress) {
            // DownloadRequestManager compares this count with "maxretry" before submitting again,
            // so raising it here is what ends the retries.
            task.putInt("crtimes", task.getInt("crtimes", 0) + 1);
        }

        @Override
        public void onSuccess(DownloadTask task) {
            forget(task);
            if (baseInfo.getBoolean("cdswitch")) {
                DownloadStatsHelper.addDownloadSuccessStats(BaseApp.getContext(), task, baseInfo.getLong("uid"), "2");
            }
            changeState(task, 5);
        }
    });

    public static DownloadServiceWrapper instance() {
        return INSTANCE;
    }

    public void setMsgsSendErroredListener(MessageDispater.IMsgsSendErroredListener listener) {
        msgsSendErroredListener = listener;
    }

    public void registerTaskStateChangeListener(ITaskStateChangeListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void registerTaskProgressListener(ITaskProgressListener listener) {
        if (!progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    /** -2 when a task for the same url is already running, as the client expects. */
    public void createTask(DownloadTask task) {
        String url = task.getString("url");
        int resCode;
        synchronized (tasks) {
            // -1 for no url, -2 for a url already in the map, 0 otherwise; only 0 stores the task.
            resCode = url == null ? -1 : tasks.containsKey(url) ? -2 : 0;
            if (resCode == 0) {
                tasks.put(url, task);
            }
        }
        // Listeners hear the result before the task is submitted, so the creation result comes
        // before any state change for that task.
        for (ITaskStateChangeListener listener : stateListeners) {
            listener.onCreateTaskResult(resCode, task, resCode == -1 ? "task has no url" : null);
        }
        if (resCode == 0) {
            requestManager.submitTask(task);
        }
    }

    public void deleteTask(DownloadTask task, boolean deleteFile) {
        DownloadTask running;
        synchronized (tasks) {
            // Looked up by url, so a different DownloadTask object for the same url still finds
            // the running one.
            running = tasks.remove(task.getString("url"));
        }
        if (running != null) {
            // The stored task is the one that was handed to the request manager, so it is passed
            // in place of the caller's copy.
            requestManager.deleteTask(running);
            task = running;
        }
        // With no running task, the caller's own task still names the file, so deleteFile also
        // works for downloads that have already ended.
        if (deleteFile && task.getString("path") != null && task.getString("filename") != null) {
            new File(task.getString("path"), task.getString("filename")).delete();
        }
    }

    /** Only the base data is sent this way; it decides whether the download stats are kept. */
    public void sendMessage(int taskId, int what, Bundle data) {
        if (what == MessageDef.ClientSendMessage.TRANSMIT_BASE_INFO) {
            baseInfo.putAll(data);
        }
    }

    private void forget(DownloadTask task) {
        synchronized (tasks) {
            // Removes the entry only if it is this very task, so a late event from an old task
            // cannot drop a newer task for the same url.
            if (tasks.get(task.getString("url")) == task) {
                tasks.remove(task.getString("url"));
            }
        }
    }

    private void changeState(DownloadTask task, int state) {
        // The state is written into the task before the listeners run, so each one reads it from
        // the task; they get task id 0 and a null obj.
        task.putInt("state", state);
        for (ITaskStateChangeListener listener : stateListeners) {
            listener.onTaskStateChanged(0, task, null);
        }
    }
}
