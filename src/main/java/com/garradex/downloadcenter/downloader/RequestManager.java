/*
 * Keeps one process-wide RequestManager that owns a single OkHttpDownload and forwards request
 * submission and cancellation to it. The downloader is either built from a caller-supplied Dns
 * through init or created with defaults by lazyInit on the first submit. For init's DNS to apply
 * from the start, init must run before the first submitRequest.
 */
package com.garradex.downloadcenter.downloader;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.garradex.downloadcenter.http.OkHttpDownload;
import com.dalvenix.core.log.Logger2;

import okhttp3.Dns;

public class RequestManager {
    private static RequestManager mInstance;
    /**
     * Volatile so the unlocked null check in lazyInit sees a downloader fully built by another
     * thread.
     */
    private volatile OkHttpDownload mOkHttpDownload;

    private RequestManager() {
    }

    public synchronized static RequestManager instance() {
        if (mInstance == null) {
            mInstance = new RequestManager();
        }
        return mInstance;
    }

    /**
     * Replaces whatever downloader exists with one built from the given DNS. Calling it
     * after lazyInit has run swaps out the default one.
     */
    public void init(Dns system) {
        mOkHttpDownload = new OkHttpDownload(system);
    }

    public void submitRequest(IOkRequest request) {
        lazyInit();
        mOkHttpDownload.downloadFile(request);
    }

    public void cancel(IOkRequest request) {
        if (mOkHttpDownload != null) {
            mOkHttpDownload.cancel(request);
        } else {
            //上来就cancel的情况
            request.onResponseFail(new RequestError("mOkHttpDownload==null"));
        }

    }

    private void lazyInit() {
        if (null != mOkHttpDownload) {
            return;
        }
        // The second check under the lock stops two first submits from each creating a downloader.
        synchronized (this) {
            if (null == mOkHttpDownload) {
                Logger2.info(this, " init OkHttpDownload without dns");
                mOkHttpDownload = new OkHttpDownload();
            }
        }
    }
}
