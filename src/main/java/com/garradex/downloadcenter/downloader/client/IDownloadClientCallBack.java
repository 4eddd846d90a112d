/*
 * Receives task lifecycle events from either download client: start, progress, error, failed
 * submission and completion. It also supplies the basic parameters those clients read for
 * statistics and service setup.
 */
package com.garradex.downloadcenter.downloader.client;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;

public interface IDownloadClientCallBack {
    void onStart(DownloadTask task);

    void onProgressChange(DownloadTask downloadTask, long total, long progress);

    void onError(DownloadTask task, int errType, String errInfo);

    void onSubmitTaskErrored(DownloadTask task);

    void onComplete(DownloadTask task);

    /**
     * 基本数据：uid,和放开测试数据上报开关等
     */
    IBasicParamsProvider getBasicParamsProvider();
}
