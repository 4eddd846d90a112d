package com.dalsarel.http.download;

import com.dalsarel.http.HttpClient;

/**
 * The downloads that run through {@link HttpClient}.
 */
public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Cancels every HTTP call in flight or queued; their callbacks get onError. */
    public void cancelAll() {
        HttpClient.getInstance().cancelAll();
    }
}
