/*
 * Uploads a list of files one at a time through UploadManager. It reports once every file has a
 * remote URL, or as soon as one upload fails. upload starts the first FileInfo whose mRemoteUrl is
 * empty. onSuccess stores the returned URL on each entry with the same local path and calls upload
 * again, so the chain runs until no file is left. UploadCallback.onSuccess then receives the whole
 * list. The list is shared and changed in place. A failure stops the chain and reports only the
 * failing local path.
 */
package com.garradex.miya.service.user.basicmgr;

import com.fenlario.lib.oss.exception.UploadException;
import com.fenlario.lib.oss.upload.UploadRequest;
import com.fenlario.lib.oss.upload.UploadListener;
import com.fenlario.lib.oss.upload.UploadManager;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.StringUtils;

import java.util.List;

/**
 * 多文件上传工具类
 */

public class MultiFileUploadUtil implements UploadListener {

    private static final String TAG = "MultiFileUploadUtil";
    /**
     * The list is held by reference, so the caller's FileInfo objects get their remote URLs filled
     * in directly.
     */
    private List<FileInfo> mFileInfoList;
    private UploadCallback mUploadCallback;

    public MultiFileUploadUtil(List<FileInfo> list, UploadCallback uploadCallback) {
        mFileInfoList = list;
        mUploadCallback = uploadCallback;
    }

    /**
     * 调用该方法开始多个文件的上传
     */
    public void upload() {

        // With a null or empty list there is no next file, so onSuccess is called at once with
        // that same list.
        FileInfo fileInfo = getNextFileInfoNeedUpload();
        if (fileInfo == null) {
            mUploadCallback.onSuccess(mFileInfoList);
        } else {
            doUpload(fileInfo);
        }
    }

    private void doUpload(FileInfo fileInfo) {
        try {
            // This instance is passed as the listener, so the results arrive in onSuccess and
            // onFailure below.
            UploadManager.getInstance().upload(fileInfo.mType, fileInfo.mFilePath, fileInfo.mRemoteParams, this);

        } catch (UploadException ossException) {
            ossException.printStackTrace();
            CoreEventBus.crashIfDebug(ossException, "OssUtils upload throw exception");
            // A synchronous throw goes through the same onFail path as a failure reported later by
            // the listener.
            mUploadCallback.onFail(fileInfo.mFilePath);
        }
    }

    @Override
    public void onStart(String type, String filePath) {
    }

    @Override
    public void onSuccess(String url, String localFilePath) {
        for (FileInfo fileInfo : mFileInfoList) {
            // Entries are matched by local path, so two entries for a.jpg both get the URL from
            // one upload, and the second is then skipped.
            if (StringUtils.equalsSafe(fileInfo.mFilePath, localFilePath)) {
                fileInfo.mRemoteUrl = url;
            }
        }

        // Calling upload again picks the next pending file, so the chain moves forward one
        // callback at a time.
        upload();
    }

    @Override
    public void onFailure(String url, String localFilePath, UploadException iossException) {
        Logger.warn(TAG, "upload failed remoteUrl:%s,localPath:%s,%s", url, localFilePath, iossException.toString());
        // Nothing is retried; the remaining files keep empty URLs, and upload would resume from
        // the first of them.
        mUploadCallback.onFail(localFilePath);
    }

    /**
     * 获取第一个需要上传的文件
     *
     * @return 返回需要上传的文件信息，若返回空则表示上传完成
     */
    public FileInfo getNextFileInfoNeedUpload() {
        if (mFileInfoList != null) {

            for (FileInfo fileInfo : mFileInfoList) {
                // mRemoteUrl starts as an empty string, so each new entry counts as pending until
                // onSuccess sets its URL.
                if (StringUtils.isEmpty(fileInfo.mRemoteUrl)) {
                    return fileInfo;
                }
            }
        }
        return null;
    }

    public interface UploadCallback {
        void onSuccess(List<FileInfo> list);

        void onFail(String localFilePath);
    }

    /**
     * Holds the state of one file. Type, local path and request params are set at construction,
     * and the remote URL is filled on success. param, image size and gif details travel with the
     * entry for the caller; the upload logic does not read them.
     */
    public static class FileInfo {

        private int mType;
        private String mFilePath;
        private UploadRequest mRemoteParams;
        private String mRemoteUrl = "";
        private Object mParam;
        private int mImageWidth, mImageHeight;
        private boolean isGifThumbnail;
        private String gifSourcePath;

        public FileInfo(int type, String filePath, UploadRequest remoteParams) {
            mType = type;
            mFilePath = filePath;
            mRemoteParams = remoteParams;
        }

        public int getType() {
            return mType;
        }

        public String getRemoteUrl() {
            return mRemoteUrl;
        }

        public Object getParam() {
            return mParam;
        }

        /**
         * Returns this so the call can be chained onto the constructor.
         */
        public FileInfo setParam(Object param) {
            mParam = param;
            return this;
        }

        public String getLocalFilePath() {
            return mFilePath;
        }

        public int getImageWidth() {
            return mImageWidth;
        }

        public int getImageHeight() {
            return mImageHeight;
        }

        public boolean isGifThumbnail() {
            return isGifThumbnail;
        }

        public void setGifThumbnail(boolean gifThumbnail) {
            isGifThumbnail = gifThumbnail;
        }

        public String getGifSourcePath() {
            return gifSourcePath;
        }

        public void setGifSourcePath(String gifSourcePath) {
            this.gifSourcePath = gifSourcePath;
        }

        public void setImageWidth(int imageWidth) {
            mImageWidth = imageWidth;
        }

        public void setImageHeight(int imageHeight) {
            mImageHeight = imageHeight;
        }
    }
}
