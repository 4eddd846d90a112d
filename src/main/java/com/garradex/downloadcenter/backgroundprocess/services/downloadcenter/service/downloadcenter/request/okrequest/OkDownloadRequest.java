/*
 * Holds one download's settings and receives the transfer's events from the HTTP layer and its
 * response parser, passing them on to the ResponseListener. The parser is chosen once in the
 * constructor; it reads the response and returns the saved file's path as bytes, which
 * parseResponse turns into success or failure. A cancel flag and a rename-failure flag silence
 * later reports, so after cancel() the listener hears nothing more, and a failed rename is
 * reported once. downloadedSize keeps the latest count the parser gave, for callers to read after
 * a failure.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest;

import com.garradex.downloadcenter.backgroundprocess.Util.ProgressInfo;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okparser.DownloadContinueResponseParser;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okparser.DownloadNormalResponseParser;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okparser.DownloadResponseParser;
import com.dalvenix.core.log.Logger2;

import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads url to path through a temp file. With isContinue the parser resumes from the temp
 * file's length; otherwise the file is fetched from byte 0.
 */
public class OkDownloadRequest implements IOkRequest {
    private final String url;
    private final String path;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, Object> extendParams = new HashMap<>();
    private final DownloadResponseParser parser;
    private boolean isNeedProgress;
    private String fileMd5;
    /**
     * volatile, so a cancel() made on one thread is seen by whichever thread delivers the events
     * at its next check.
     */
    private volatile boolean canceled;
    /**
     * Set by onRenameError, which has already reported the failure; parseResponse checks it so the
     * same download is not reported twice.
     */
    private boolean renameFailed;
    /**
     * Written through onUpdateDownloadSize and stays 0 until the first call.
     */
    private long downloadedSize;
    private ResponseListener responseListener;

    public OkDownloadRequest(String url, String path, boolean isContinue) {
        this.url = url;
        this.path = path;
        // Made here, since the resume parser puts its Range header on the request before it is sent.
        parser = isContinue ? new DownloadContinueResponseParser(this) : new DownloadNormalResponseParser(this);
    }

    public void setResponseListener(ResponseListener listener) {
        responseListener = listener;
    }

    public void setIsNeedProgress(boolean needProgress) {
        isNeedProgress = needProgress;
    }

    public void setFileMd5(String md5) {
        fileMd5 = md5;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public Object getExtendParam(String key) {
        return extendParams.get(key);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean getIsNeedProgress() {
        return isNeedProgress;
    }

    @Override
    public String getFileMd5() {
        return fileMd5;
    }

    @Override
    public boolean getIsCanceled() {
        return canceled;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public ResponseListener getResponseListener() {
        return responseListener;
    }

    @Override
    public void setExtendParam(String key, Object value) {
        extendParams.put(key, value);
    }

    @Override
    public void onParseStart() {
        // With no listener, or with the request canceled, the event is dropped; the same guard
        // sits on every report below.
        if (responseListener != null && !canceled) {
            responseListener.onStarted(this);
        }
    }

    @Override
    public void parseResponse(Response response) {
        try {
            byte[] result = parser.parseResponse(response);
            if (canceled || renameFailed) {
                return;
            }
            // A missing or empty path means nothing usable was saved, so the failure carries the
            // HTTP status instead, e.g. "download error: code=404".
            if (result == null || result.length == 0) {
                onResponseFail(new ServerError("download error: code=" + response.code()));
            } else if (responseListener != null) {
                // The parser's bytes are the final file path, passed to onSuccess as a String.
                responseListener.onSuccess(this, new String(result));
            }
        } catch (RequestError e) {
            // RequestError and its subclasses, such as ServerError, pass through unchanged; any
            // other exception is wrapped, so the listener only ever gets a RequestError from here.
            onResponseFail(e);
        } catch (Exception e) {
            onResponseFail(new RequestError(e));
        }
    }

    @Override
    public void onParseFinish() {
    }

    @Override
    public void onResponseFail(RequestError error) {
        if (responseListener != null && !canceled) {
            responseListener.onError(this, error);
        }
    }

    @Override
    public void onUpdateDownloadSize(long downloaded) {
        // Each call replaces the previous value rather than adding to it.
        downloadedSize = downloaded;
    }

    @Override
    public void onDownloadProgress(ProgressInfo progressInfo) {
        if (responseListener != null && !canceled) {
            responseListener.onProgress(this, progressInfo);
        }
    }

    @Override
    public void onRenameError(boolean srcFileExists, long srcFileLength) {
        Logger2.error("OkDownloadRequest", "rename failed, temp file exists:" + srcFileExists + ", length:" + srcFileLength + ", path:" + path);
        // Set before reporting, so a parseResponse still running sees it afterwards and stays
        // silent.
        renameFailed = true;
        onResponseFail(new RequestError("rename temp file failed"));
    }

    @Override
    public void onIOExceptionWithNoSpace(String spaceInfo) {
        // Only logs; no event reaches the listener from here.
        Logger2.error("OkDownloadRequest", "no space left: " + spaceInfo);
    }
}
