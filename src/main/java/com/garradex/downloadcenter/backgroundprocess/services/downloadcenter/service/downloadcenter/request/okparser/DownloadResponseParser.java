/*
 * Shared base for the download parsers. It derives the final and temporary paths from the request,
 * records response metadata on the request, throttles progress callbacks, and finishes a download
 * by checking the md5 and renaming the temp file. Subclasses call parseResponseHeader first,
 * stream the body into the temp file while consulting needProgress, and end with doFinalFile.
 * progressStep accumulates across calls on one instance.
 */
package com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okparser;

import com.android.volley.toolbox.ByteArrayPool;
import com.garradex.downloadcenter.backgroundprocess.Util.Constants;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.EtagError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.Md5Error;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.ServerError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.util.FileUtils;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.SystemUtils;

import okhttp3.Response;

import java.io.File;

public abstract class DownloadResponseParser implements IResponseParser {
    protected static final int DEFAULT_BUFFER_SIZE = 8192;
    protected final int DEFAULT_POOL_SIZE = 4 * 1024;//4k
    protected final ByteArrayPool mPool;

    protected String mUrl;
    protected String mDownloadFilePath;
    protected String mDownloadFileTempPath;
    protected IOkRequest mOkRequest;
    private static final String TMP_SUFFIX = ".tmp";

    protected long progressStep = 0L;
    protected static final long DEFAULT_PROGRESS_PERCENT = 100L;

    protected long progressPercent = DEFAULT_PROGRESS_PERCENT;

    public DownloadResponseParser(IOkRequest ok) {
        mOkRequest = ok;
        mUrl = ok.getUrl();
        mDownloadFilePath = ok.getPath();
        // The temp path is the final path plus ".tmp", so a.apk becomes a.apk.tmp; subclass
        // constructors rely on this being set before their own code runs.
        mDownloadFileTempPath = createTempPath(mDownloadFilePath);

        mPool = new ByteArrayPool(DEFAULT_POOL_SIZE);
    }

    private String createTempPath(String filePath) {
        return filePath.concat(TMP_SUFFIX);
    }

    /**
     * Stores the status code and selected headers on the request even for non-2xx responses; a
     * missing header is stored as the null that header() returns.
     */
    protected void parseResponseHeader(int code, Response response) throws EtagError {

        if(mOkRequest != null){
            mOkRequest.setExtendParam(Constants.ExtendKey.RESPONSE_CODE, code);
            mOkRequest.setExtendParam(Constants.ExtendKey.ETAG, response.header("Etag"));
            mOkRequest.setExtendParam(Constants.ExtendKey.CONTENT_TYPE, response.header("Content-Type"));
            mOkRequest.setExtendParam(Constants.ExtendKey.CONTENT_LENGTH, response.header("Content-Length"));
            mOkRequest.setExtendParam(Constants.ExtendKey.CONTENT_LOCATION, response.header("Content-Location"));
            mOkRequest.setExtendParam(Constants.ExtendKey.LOCATION, response.header("Location"));
        }
    }

    /**
     * Reports when the bytes read since the last report exceed contentLen / progressPercent, or
     * when a single read covers the whole length, and then resets the counter. With contentLen
     * 10000 and 64-byte reads the threshold is 100: the first read gives 64 (false), the second
     * gives 128 (true, reset). A negative, unknown length never reports.
     */
    protected boolean needProgress(long progress, long contentLen){
        if(!mOkRequest.getIsNeedProgress()){
            return false;
        }

        if(contentLen < 0 ){
            return false;
        }

        progressStep += progress;
        if (progressStep > (contentLen / progressPercent) || progress >= contentLen) {
            progressStep = 0L;
            return true;
        } else {
            return false;
        }
    }

    public boolean deleteTempFile() {
        File file = new File(mDownloadFileTempPath);
        if(file.exists() && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * If an expected md5 differs from the temp file's md5, the temp file is deleted and Md5Error
     * is thrown; otherwise the temp file is renamed to the final path. Existence and length are
     * captured before renameTo, so onRenameError reports the state the failed rename saw.
     */
    public void doFinalFile() throws ServerError {
        File tempFile = new File(mDownloadFileTempPath);
        String tempFileMd5 = SystemUtils.fileMd5(tempFile);
        Logger2.debug("DownloadResponseParser",
                "mUrl = " + mUrl + " tempFileMd5 = " + tempFileMd5
                        + " req.md5 = " + mOkRequest.getFileMd5());

        if(!StringUtils.isEmpty(mOkRequest.getFileMd5())
                && !mOkRequest.getFileMd5().equals(tempFileMd5)) {
            FileUtils.deleteFile(mDownloadFileTempPath);
            throw new Md5Error("Download file md5 is not match");
        }
        boolean isSrcFileExists = tempFile.exists() && tempFile.isFile();
        long srcFileLen = tempFile.length();
        boolean resultFile = tempFile.renameTo(new File(mDownloadFilePath));
        if(!resultFile){
            mOkRequest.onRenameError(isSrcFileExists, srcFileLen);
        }
    }
}
