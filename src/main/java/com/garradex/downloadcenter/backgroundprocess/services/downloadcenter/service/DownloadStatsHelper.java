/*
 * Writes one log line per finished download, successful or failed, tagged with the user id and the
 * client string the caller passes in.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service;

import android.content.Context;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.dalvenix.core.log.Logger2;

/**
 * Records the outcome of each download in the log, with the user and the client that ran it.
 */
public class DownloadStatsHelper {

    public static void addDownloadSuccessStats(Context context, DownloadTask task, long uid, String client) {
        // "crtimes" is read with a default of 0, so a download that never retried logs retries:0;
        // "size" is whatever was last stored in the task.
        Logger2.info("DownloadStats", "success uid:" + uid + " client:" + client + " url:" + task.getString("url")
                + " size:" + task.getLong("size") + " retries:" + task.getInt("crtimes", 0));
    }

    /**
     * In place of the size it logs "errorinfo", the text of the last error, which is stored in the
     * task once the retries have run out.
     */
    public static void addDownloadErrorStats(Context context, DownloadTask task, long uid, String client) {
        Logger2.info("DownloadStats", "error uid:" + uid + " client:" + client + " url:" + task.getString("url")
                + " info:" + task.getString("errorinfo") + " retries:" + task.getInt("crtimes", 0));
    }
}
