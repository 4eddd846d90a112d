/*
 * Uploads a list of files one at a time, in list order. start picks the first item whose remoteUrl
 * is still empty and hands it to UploadManager with this object as listener; onSuccess writes the
 * returned URL into the matching items and calls start again, so the chain continues until nothing
 * is pending and the callback then receives the whole list. A failure, whether reported by the
 * listener or thrown, ends the chain with onFail. Items already uploaded keep their URL, so a
 * later start resumes at the first unfinished item. A null list goes straight to onSuccess with
 * null.
 */
package com.vellara.app.common.color;

import com.fenlario.lib.oss.exception.UploadException;
import com.fenlario.lib.oss.upload.UploadListener;
import com.fenlario.lib.oss.upload.UploadManager;
import com.fenlario.lib.oss.upload.UploadRequest;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.ObjectUtils;

import java.util.List;

public class OssUploader implements UploadListener {

    private static final String TAG = OssUploader.class.getSimpleName();

    /**
     * onSuccess receives the same list given to the constructor, now with remote URLs filled in.
     * onFail receives the local path of the item that failed, and no further items are attempted
     * after it.
     */
    public interface UploadCallback {
        void onSuccess(List<UploadItem> items);
        void onFail(String localPath);
    }

    public static class UploadItem {

        private String localPath;
        private UploadRequest uploadParams;
        /**
         * Empty marks the item as pending. findPendingItem selects items by this test, so it must
         * start empty.
         */
        private String remoteUrl = "";
        private Object extraData;
        private int progress;
        private int totalSize;
        private int id;
        private String fileKey;
        private boolean finished;

        /**
         * The id and params are passed unchanged to UploadManager for this item's upload.
         */
        public UploadItem(int id,String localPath, UploadRequest uploadParams) {
            this.id = id;
            this.localPath = localPath;
            this.uploadParams = uploadParams;
        }

        public int getId() {
            return id;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public Object getExtraData() {
            return extraData;
        }

        public UploadItem setExtraData(Object extraData) {
            this.extraData = extraData;
            return this;
        }

        public String getLocalPath() {
            return localPath;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public String getFileKey() {
            return fileKey;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }

    private List<UploadItem> items;
    private UploadCallback callback;

    public OssUploader(List<UploadItem> items, UploadCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    /**
     * Each successful upload calls this again, so it drives the whole sequence rather than only
     * the first upload.
     */
    public void start() {
        UploadItem item = findPendingItem();
        if (item == null) {
            callback.onSuccess(items);
            return;
        }
        upload(item);
    }

    /**
     * A thrown UploadException is reported to EventBus and passed to the callback as a failure.
     */
    private void upload(UploadItem item) {
        try {
            // Results come back through onSuccess or onFailure on this instance, which match the
            // item by local path rather than by id.
            UploadManager.getInstance().upload(item.id, item.localPath, item.uploadParams, this);
        } catch (UploadException e) {
            e.printStackTrace();
            EventBus.reportException(e, "OssUtils upload throw exception", new Object[0]);
            callback.onFail(item.localPath);
        }
    }

    /**
     * Ignored: only the success and failure events advance or stop the chain.
     */
    @Override
    public void onStart(String remoteUrl, String localPath) {

    }

    @Override
    public void onSuccess(String remoteUrl, String localPath) {
        for (UploadItem item : items) {
            // Every item with the same local path gets the URL, so duplicate paths are uploaded
            // only once. If the URL is empty, the item stays pending and start would pick it
            // again.
            if(ObjectUtils.isEqual(item.localPath, localPath)){
                item.remoteUrl = remoteUrl;
            }
        }
        start();
    }

    /**
     * Logs the error and reports the path without calling start, leaving the later items pending.
     */
    @Override
    public void onFailure(String remoteUrl, String localPath, UploadException e) {
        LogUtil.d(TAG, "upload failed remoteUrl:%s,localPath:%s,%s", remoteUrl, localPath, e.toString());
        callback.onFail(localPath);
    }

    /**
     * Returns the first item in list order with an empty remoteUrl, or null when all are done or
     * the list is null.
     */
    public UploadItem findPendingItem() {
        if (items != null) {
            for (UploadItem i : items) {
                if (ObjectUtils.isEmpty(i.remoteUrl)) {
                    return i;
                }
            }
        }
        return null;
    }
}
