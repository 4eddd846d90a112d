/*
 * Drives each task through one network request at a time. submitTask builds the request, files it
 * in a map keyed by task, and hands it to RequestManager; the request's callbacks are passed on to
 * the single IDownloadListener given at construction. Success and error first take the map entry
 * out, and only the request still on file for its task may do so, which drops events from requests
 * that were deleted or replaced. On error the same task is submitted again with a new request
 * until its retry count reaches its limit.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request;

import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.base.DownloadTask;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.OkDownloadRequest;
import com.garradex.downloadcenter.downloader.RequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns tasks into requests, sends them through RequestManager and reports each task's events to
 * its listener. A failed request is sent again while the task's retries ("crtimes") stay below
 * its "maxretry".
 */
public class DownloadRequestManager {

    public interface IDownloadListener {
        void onStarted(DownloadTask task);

        void onProgress(DownloadTask task, ProgressInfo pi);

        void onError(DownloadTask task, Exception exp);

        void onPaused(DownloadTask task);

        void onRetry(DownloadTask task, boolean hasProgress);

        void onSuccess(DownloadTask task);
    }

    private final IDownloadListener mListener;
    /**
     * Holds at most one request per task; the callbacks compare against it to tell the current
     * request from a stale one.
     */
    private final Map<DownloadTask, IOkRequest> mRequests = new HashMap<>();

    public DownloadRequestManager(IDownloadListener listener) {
        mListener = listener;
    }

    public void submitTask(final DownloadTask task) {
        IOkRequest request = DownloadRequestBuilder.createOkRequest(task);
        // A null request is reported straight to onError without touching the map or
        // RequestManager, so no retry is attempted.
        if (request == null) {
            mListener.onError(task, new RequestError("task lacks url, path or filename"));
            return;
        }
        ((OkDownloadRequest) request).setResponseListener(new IOkRequest.ResponseListener() {
            @Override
            public void onStarted(IOkRequest req) {
                mListener.onStarted(task);
            }

            @Override
            public void onProgress(IOkRequest req, ProgressInfo progressInfo) {
                mListener.onProgress(task, progressInfo);
            }

            @Override
            public void onSuccess(IOkRequest req, String filePath) {
                if (!remove(task, req)) {
                    return;
                }
                mListener.onSuccess(task);
            }

            @Override
            public void onError(IOkRequest req, RequestError error) {
                if (!remove(task, req)) {
                    return;
                }
                // submitTask never changes "crtimes"; the count only grows if the listener's
                // onRetry raises it. With maxretry 2 and a listener that adds one per retry: 0<2
                // retries, 1<2 retries, 2<2 fails and onError is reported, so there are three
                // attempts in all. The default maxretry of 0 means no retry.
                if (task.getInt("crtimes", 0) < task.getInt("maxretry", 0)) {
                    // hasProgress tells whether the failed attempt had written any bytes, going by
                    // the size the parser last reported through onUpdateDownloadSize.
                    mListener.onRetry(task, ((OkDownloadRequest) req).getDownloadedSize() > 0);
                    submitTask(task);
                } else {
                    task.putString("errorinfo", String.valueOf(error.getMessage()));
                    mListener.onError(task, error);
                }
            }
        });
        // The entry goes in before the request is sent, so even a very quick success or error
        // finds it in remove() instead of being dropped.
        synchronized (mRequests) {
            mRequests.put(task, request);
        }
        RequestManager.instance().submitRequest(request);
    }

    /** Cancels the task's request; nothing more is reported for it. */
    public void deleteTask(DownloadTask task) {
        IOkRequest request;
        synchronized (mRequests) {
            request = mRequests.remove(task);
        }
        if (request != null) {
            // cancel() marks the request so it stops reporting start, progress and errors, and
            // because the map entry is already gone, any late success or error fails the check in
            // remove().
            request.cancel();
            RequestManager.instance().cancel(request);
        }
    }

    /**
     * True only when request is the one on file for task, and then takes it out, so each request
     * can end its task at most once.
     */
    private boolean remove(DownloadTask task, IOkRequest request) {
        synchronized (mRequests) {
            if (mRequests.get(task) != request) {
                return false;
            }
            mRequests.remove(task);
            return true;
        }
    }
}
