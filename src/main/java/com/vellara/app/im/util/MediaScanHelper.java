/*
 * Scans batches of file paths with one MediaScannerConnection, one batch at a time. A batch is
 * queued, the scanner connects, and every path is scanned with a MIME type guessed from its
 * extension. Completions are counted, and when all have come back the scanner disconnects, the
 * batch is reported and the next batch starts. pendingPaths and scannedCount are shared between
 * these callbacks, which are synchronized.
 */
package com.vellara.app.im.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.LinkedList;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScanCallback callback;
    private String[] pendingPaths;
    private LinkedList<String[]> queue = new LinkedList();
    /**
     * Completions seen for the pending batch, reset to 0 when the batch finishes.
     */
    private int scannedCount = 0;
    private MediaScannerConnection scanner;

    public MediaScanHelper(Context context) {
        this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
    }

    public boolean isConnected() {
        return this.scanner.isConnected();
    }

    public void scanFile(String filePath) {
        enqueue(new String[]{filePath});
    }

    public synchronized void enqueue(String[] filePaths) {
        // Null or empty arrays are ignored, since a batch with no paths would never reach its
        // completion count.
        if (filePaths != null && filePaths.length > 0) {
            this.queue.add(filePaths);
            scanNext();
        }
    }

    private void scanNext() {
        // A new batch starts only while disconnected and no batch is pending; otherwise it waits
        // until the current batch finishes.
        if (!isConnected() && this.pendingPaths == null && this.queue.size() > 0) {
            this.pendingPaths = this.queue.remove(0);
            this.scanner.connect();
        }
    }

    @Override
    public synchronized void onMediaScannerConnected() {
        int len = this.pendingPaths.length;
        for (int i = 0; i < len; i++) {
            String filePath = this.pendingPaths[i];
            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
            // An unknown extension gives a null MIME type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            this.scanner.scanFile(filePath, mimeType);
        }
    }

    @Override
    public synchronized void onScanCompleted(String path, Uri uri) {
        if (this.callback != null) {
            this.callback.onFileScanned(path, uri);
        }
        this.scannedCount++;
        // The batch is done when the count equals its length. For example, three paths finish on
        // the third completion.
        if (this.scannedCount == this.pendingPaths.length) {
            this.scanner.disconnect();
            if (this.callback != null) {
                this.callback.onBatchScanned(this.pendingPaths);
            }
            this.scannedCount = 0;
            // Clearing the pending batch lets scanNext start the next queued one.
            this.pendingPaths = null;
            scanNext();
        }
    }
}
