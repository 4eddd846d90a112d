/*
 * Keeps an in-memory list of download tasks and mirrors every change into a SQLite table through
 * DownloadTaskDataBaseHelper. The constructor reads all stored rows into the list once. After
 * that, each add, delete or update first checks that the task is in the list and then writes the
 * change to the database. The list and the table therefore stay in step only while changes go
 * through these methods. Lookups by url or by path and filename search the list alone, and
 * membership rests on ArrayList.contains and so on DownloadTask's equals.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.model;

import android.content.Context;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.dalvenix.core.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class DownloadModel {

    private static final String DATA_BASE = "download_database.db";
    private static final int DATA_BASE_VERION = 1;

    /**
     * Live list of known tasks. getAllTasks returns it directly, so changes made through that list
     * are not written to the database.
     */
    private final ArrayList<DownloadTask> mTasks = new ArrayList<DownloadTask>();

    private DownloadTaskDataBaseHelper mSqlDataBaseHelper;

    public DownloadModel(Context context) {
        mSqlDataBaseHelper = new DownloadTaskDataBaseHelper(context, DATA_BASE, null, DATA_BASE_VERION);
        // Runs after the helper is built because it reads through it; this is the only time rows
        // are read back.
        load();
    }

    private void load() {
        final ArrayList<DownloadTask> downloadTasks = this.mSqlDataBaseHelper.load();
        // The helper returns null when the table has no rows or when opening or querying fails, so
        // the list then simply starts empty.
        if (downloadTasks != null && downloadTasks.size() > 0) {
            this.mTasks.addAll(downloadTasks);
        }
    }

    public void addTask(final DownloadTask task) {
        // A null task or one already in the list is ignored, so a duplicate add never reaches the
        // database insert.
        if (task != null && !mTasks.contains(task)) {
            mTasks.add(task);
            mSqlDataBaseHelper.addTask(task);
        }
    }

    public void deleteTask(final DownloadTask task) {
        // A task missing from the list is not deleted from the database, even if a row with the
        // same url exists there.
        if (!mTasks.contains(task)) return;
        mTasks.remove(task);
        mSqlDataBaseHelper.deleteTask(task);
    }

    public void updateTaskState(final DownloadTask task, final int state) {
        if (!mTasks.contains(task)) return;
        // The task is changed in place before the row is written, so the object and the row agree.
        // The write is skipped when the state is unchanged.
        if (task != null && state != task.getInt("state")) {
            task.putInt("state", state);
            mSqlDataBaseHelper.updateState(task);
        }
    }

    public void updateTaskRetryTimes(final DownloadTask task, final int retryTimes) {
        if (!mTasks.contains(task)) return;
        if (task != null && retryTimes != task.getInt("crtimes")) {
            task.putInt("crtimes", retryTimes);
            mSqlDataBaseHelper.updateRetryTimes(task);
        }
    }

    public void updateTaskProgress(final DownloadTask task, final long size, final long curSize) {
        if (!mTasks.contains(task)) return;
        // Unlike state and retry count, progress is written on every call with no check for
        // unchanged values.
        if (task != null) {
            task.putLong("size", size);
            task.putLong("cursize", curSize);
            mSqlDataBaseHelper.updateProgress(task);
        }
    }

    public ArrayList<DownloadTask> getAllTasks() {
        return mTasks;
    }

    public boolean contain(DownloadTask downloadTask) {
        return (downloadTask == null) ? false : mTasks.contains(downloadTask);
    }

    /**
     * Returns the first task whose url matches by StringUtils.equalsOptionalCase, or null for an
     * empty url or no match.
     */
    public DownloadTask findTask(final String url) {
        if (StringUtils.isEmpty(url)) return null;
        DownloadTask findTempTask = null;
        for (DownloadTask downloadTask : mTasks) {
            if (downloadTask != null && StringUtils.equalsOptionalCase(url, downloadTask.getString("url"), true)) {
                findTempTask = downloadTask;
                break;
            }
        }
        return findTempTask;
    }

    public DownloadTask findTask(final String filePath, final String fileName) {
        if (StringUtils.isEmpty(filePath) || StringUtils.isEmpty(fileName)) return null;
        DownloadTask findTempTask = null;
        for (DownloadTask downloadTask : mTasks) {
            if (downloadTask == null) {
                continue;
            }
            if (StringUtils.equalsOptionalCase(fileName, downloadTask.getString("filename"), true)) {
                String existPath = downloadTask.getString("path");
                String findTempPath = filePath;
                // Normalize so both paths either end with a separator or compare as given
                if (!findTempPath.endsWith(File.separator)) {
                    // Example: searching "/sdcard/dl" against a stored "/sdcard/dl/" turns the
                    // search into "/sdcard/dl/". Searching "/sdcard/dl/" against a stored
                    // "/sdcard/dl" appends the separator to the stored copy only; the task's own
                    // value is untouched.
                    if (existPath.endsWith(File.separator)) {
                        findTempPath = findTempPath + File.separator;
                    }
                } else {
                    if (!existPath.endsWith(File.separator)) {
                        existPath = existPath + File.separator;
                    }
                }
                if (StringUtils.equalsOptionalCase(findTempPath, existPath, true)) {
                    findTempTask = downloadTask;
                    break;
                }
            }
        }
        return findTempTask;
    }
}
