/*
 * Walks the caller's list in order with one index, next. upload sends files[next] to UploadManager
 * with this object as listener. onSuccess writes the returned address into that entry, advances
 * next and calls upload again, so the chain continues from the upload callback. When next reaches
 * the end, the same list, now filled in, goes to onSuccess, and an empty list succeeds at once. A
 * failure stops the chain without moving next.
 */
package com.vellara.app.common.color;

import com.fenlario.lib.oss.exception.UploadException;
import com.fenlario.lib.oss.upload.UploadListener;
import com.fenlario.lib.oss.upload.UploadManager;
import com.fenlario.lib.oss.upload.UploadRequest;

import java.util.List;

/**
 * Uploads several files one after the other; the callback gets the whole list, each file with the
 * address it was stored at, or the path of the first file that failed.
 */
public class MultiFileUploadUtil implements UploadListener {

    public interface UploadCallback {
        void onSuccess(List<UploadedFileInfo> uploadedFileInfos);

        void onFail(String reason);
    }

    /** One file to upload, with what the caller keeps beside it. */
    public static class UploadedFileInfo {
        private final int type;
        private final String localFilePath;
        private final UploadRequest request;
        /**
         * Stays empty until this file's upload succeeds.
         */
        private String url = "";
        /**
         * tag, width, height and the gif fields are carried for the caller; the upload itself
         * reads only type, path and request.
         */
        private int tag;
        private int width;
        private int height;
        private boolean gifThumb;
        private String gifSourcePath = "";

        public UploadedFileInfo(int type, String localFilePath, UploadRequest request) {
            this.type = type;
            this.localFilePath = localFilePath;
            this.request = request;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public String getUrl() {
            return url;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public boolean isGifThumb() {
            return gifThumb;
        }

        public void setGifThumb(boolean gifThumb) {
            this.gifThumb = gifThumb;
        }

        public String getGifSourcePath() {
            return gifSourcePath;
        }

        public void setGifSourcePath(String gifSourcePath) {
            this.gifSourcePath = gifSourcePath;
        }
    }

    private final List<UploadedFileInfo> files;
    private final UploadCallback callback;
    /**
     * Index of the file being uploaded. It is never reset, so an instance serves one run: calling
     * upload after success reports onSuccess again at once.
     */
    private int next;

    public MultiFileUploadUtil(List<UploadedFileInfo> files, UploadCallback callback) {
        this.files = files;
        this.callback = callback;
    }

    public void upload() {
        if (next >= files.size()) {
            callback.onSuccess(files);
            return;
        }
        UploadedFileInfo file = files.get(next);
        try {
            UploadManager.getInstance().upload(file.type, file.localFilePath, file.request, this);
        } catch (UploadException e) {
            // An exception from starting the upload reports this file's path and stops; next stays
            // put, so calling upload again retries the same file.
            callback.onFail(file.localFilePath);
        }
    }

    @Override
    public void onStart(String remoteUrl, String localPath) {
    }

    @Override
    public void onSuccess(String remoteUrl, String localPath) {
        // The address belongs to files[next], the file that upload just sent.
        files.get(next).url = remoteUrl;
        next++;
        upload();
    }

    @Override
    public void onFailure(String remoteUrl, String localPath, UploadException e) {
        // Reports the failed path and ends the chain; next isn't advanced, so a later upload call
        // starts again from this file.
        callback.onFail(localPath);
    }
}
