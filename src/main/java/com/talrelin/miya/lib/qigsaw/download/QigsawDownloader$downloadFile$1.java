/*
 * Streams one HTTP response into a file and reports through two function callbacks: onProgress
 * after each buffer written, with the bytes added to the total from earlier files, and onFinished
 * with the slot index and a success flag. A transport error, a non-2xx status, a cancel or a write
 * error each end in onFinished(index, false), which lets the caller retry or give up. The streams
 * are closed in the finally block on every path.
 */
package com.talrelin.miya.lib.qigsaw.download;

import com.dalvenix.core.log.Logger2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class QigsawDownloader$downloadFile$1 implements Callback {
    final int sessionId;
    final String url;
    final String path;
    final String fileName;
    final Function2 onFinished;
    final int index;
    final Function1 onProgress;
    final long downloadedSize;

    QigsawDownloader$downloadFile$1(int sessionId, String url, String path, String fileName, Function2 onFinished, int index, Function1 onProgress, long downloadedSize) {
        this.sessionId = sessionId;
        this.url = url;
        this.path = path;
        this.fileName = fileName;
        this.onFinished = onFinished;
        this.index = index;
        this.onProgress = onProgress;
        this.downloadedSize = downloadedSize;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger2.info("MyDownloader", "onFailure(),sessionId:" + sessionId + ",url:" + url + ",path:" + path + ",fileName:" + fileName);
        e.printStackTrace();
        onFinished.invoke(index, false);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Logger2.info("MyDownloader", "onResponse(),\nsessionId:" + sessionId + ",\nurl:" + url + ",\npath:" + path + ",\nfileName:" + fileName);
        InputStream input = null;
        byte[] buffer = new byte[8192];
        Ref.IntRef readCount = new Ref.IntRef();
        FileOutputStream output = null;
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last directory level, so the parent of path has to exist
            // already.
            dir.mkdir();
        }
        File file = null;
        try {
            // A non-2xx status is turned into an exception so it follows the same cleanup and
            // failure path as a read error.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            input = body.byteStream();
            file = new File(path, fileName);
            output = new FileOutputStream(file);
            long written = 0L;
            while ((readCount.element = input.read(buffer)) != -1) {
                // Cancellation is checked once per buffer of up to 8192 bytes; the thrown
                // exception is caught below, so a canceled call reaches onFinished as a failure.
                if (call != null && call.isCanceled()) {
                    file.delete();
                    throw new RuntimeException("download canceled !!");
                }
                output.write(buffer, 0, readCount.element);
                written += (long) readCount.element;
                // Example: with 5000 bytes from earlier files and 8192 written here, onProgress
                // receives 13192.
                onProgress.invoke(downloadedSize + written);
            }
            output.flush();
            onFinished.invoke(index, true);
            Logger2.info("MyDownloader", "onFinish(),\nsessionId:" + sessionId + ",\nurl:" + url + ",\npath:" + path + ",\nfileName:" + fileName + ",\nisSuccess:true");
        } catch (Exception e) {
            // file stays null if the failure happened before it was opened, so in that case there
            // is no partial file to remove.
            if (file != null) {
                file.delete();
            }
            onFinished.invoke(index, false);
            Logger2.info("MyDownloader", "onFinish(),\nsessionId:" + sessionId + ",\nurl:" + url + ",\npath:" + path + ",\nfileName:" + fileName + ",\nisSuccess:false");
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
