/*
 * Uploads one local file per call to a URL built from the storage host, a type, the current time
 * and the file name. upload checks the file on the caller's thread, then queues the transfer on a
 * single worker thread, so uploads run one at a time in the order they were asked for. put sends
 * the file as an HTTP PUT and treats any answer outside 2xx as a failure. notify posts the
 * listener's start, success or failure to the main thread.
 */
package com.fenlario.lib.oss.upload;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.fenlario.lib.oss.exception.UploadException;
import com.talrelin.miya.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores files on the storage host (AppConfig.getOssHost()): an HTTP PUT of the file to
 * <host>/upload/<type>/<time>_<name>, one upload after another. The request, when given, rides
 * along as the X-Servant, X-Func and X-Data (Base64) headers. The listener hears on the main thread.
 */
public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    /**
     * One thread per instance, so a subclass instance has its own queue.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Protected so that a subclass can create its own instance.
     */
    protected UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /** Throws at once when localPath is no readable file; everything else goes to the listener. */
    public void upload(int type, final String localPath, final UploadRequest request, final UploadListener listener)
            throws UploadException {
        // A null path, a directory or an unreadable file throws here, before anything is queued
        // and before the listener hears anything.
        final File file = localPath == null ? null : new File(localPath);
        if (file == null || !file.isFile() || !file.canRead()) {
            throw new UploadException("no file to upload: " + localPath);
        }
        // For type 4 and a file a.log this gives <host>/upload/4/<millis>_a.log.
        final String remoteUrl = AppConfig.getOssHost() + "/upload/" + type + "/"
                + System.currentTimeMillis() + "_" + file.getName();
        executor.execute(() -> {
            notify(listener, l -> l.onStart(remoteUrl, localPath));
            // When put returns normally or throws an IOException, the listener hears start before
            // the transfer and one of success or failure after it.
            try {
                put(file, remoteUrl, request);
                notify(listener, l -> l.onSuccess(remoteUrl, localPath));
            } catch (IOException e) {
                UploadException error = new UploadException("upload failed: " + e.getMessage(), e);
                notify(listener, l -> l.onFailure(remoteUrl, localPath, error));
            }
        });
    }

    private static void put(File file, String remoteUrl, UploadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(remoteUrl).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // The file's length is sent as Content-Length and the body is streamed without being
            // held in memory; this must be set before the output stream is opened.
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (request != null) {
                if (request.getServantName() != null) connection.setRequestProperty("X-Servant", request.getServantName());
                if (request.getFuncName() != null) connection.setRequestProperty("X-Func", request.getFuncName());
                if (request.getData() != null) {
                    // NO_WRAP keeps the Base64 text on one line, because a header value cannot
                    // hold line breaks.
                    connection.setRequestProperty("X-Data", Base64.encodeToString(request.getData(), Base64.NO_WRAP));
                }
            }
            // Both streams are closed before the response code is read, which ends the request
            // body.
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            int code = connection.getResponseCode();
            // Integer division keeps the first digit: 201 gives 2 and passes, while 404 gives 4
            // and throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    private interface Event {
        void send(UploadListener listener);
    }

    private void notify(UploadListener listener, Event event) {
        // A null listener gets nothing; posting to the main Handler keeps the events in the order
        // they were sent.
        if (listener != null) main.post(() -> event.send(listener));
    }
}
