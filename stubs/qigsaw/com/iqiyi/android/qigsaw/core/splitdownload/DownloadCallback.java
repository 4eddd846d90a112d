// Stand-in for qigsaw's DownloadCallback.
package com.iqiyi.android.qigsaw.core.splitdownload;

public interface DownloadCallback {
    void onStart();

    void onProgress(long currentLength);

    void onCompleted();

    void onError(int errorCode);
}
