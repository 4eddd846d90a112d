package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest;

import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;

import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

/**
 * A file download sent through OkHttpDownload: what to fetch and where to save it, and the
 * events of the transfer, which it hands on to its response listener.
 */
public interface IOkRequest {

    /** Receives the outcome of one request. */
    interface ResponseListener {
        void onStarted(IOkRequest request);

        void onProgress(IOkRequest request, ProgressInfo progressInfo);

        void onSuccess(IOkRequest request, String filePath);

        void onError(IOkRequest request, RequestError error);
    }

    String getUrl();

    String getPath();

    Map<String, String> getHeaders();

    boolean getIsNeedProgress();

    String getFileMd5();

    boolean getIsCanceled();

    void cancel();

    ResponseListener getResponseListener();

    void setExtendParam(String key, Object value);

    void onParseStart();

    void parseResponse(Response response) throws IOException;

    void onParseFinish();

    void onResponseFail(RequestError error);

    void onUpdateDownloadSize(long downloaded);

    void onDownloadProgress(ProgressInfo progressInfo);

    void onRenameError(boolean srcFileExists, long srcFileLength);

    void onIOExceptionWithNoSpace(String spaceInfo);
}
