/*
 * Saves a Bitmap as a PNG into a folder chosen by an integer type. The work runs as a background
 * task, then the media scanner is asked to index the file and a SaveBitmapEvent reports the
 * outcome. The type-to-folder map is filled once in the constructor, and type 1 is the only type
 * registered. A call with any other type returns at once and posts no event.
 */
package com.garradex.miya.service.user.basicmgr;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseArray;

import com.garradex.miya.service.user.event.FileEvent;
import com.garradex.miya.service.user.userbasicapi.IFileService;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.executor.ExecutorTask;
import com.dalvenix.core.executor.TaskExecutor2;
import com.dalvenix.core.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能：
 *      保存bitmap至本地
 */
public final class FileService implements IFileService {

    public static final String TAG = "FileService";

    public static final class Companion {
        private Companion() {
        }
    }
    public static final Companion Companion = new Companion();

    //根据保存类型，判断保存路径
    private final SparseArray<String> mSavePathMap = new SparseArray<>();

    public FileService() {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // CoreValue.tag is joined straight to "Pictures" with no separator, so a tag of abc gives
        // the folder Pictures/abcPictures under the public pictures directory.
        mSavePathMap.put(1, picturesDir.getAbsolutePath() + File.separator + CoreValue.tag + "Pictures");
    }

    @Override
    public void saveBitmap(final Bitmap bitmap, final int type) {
        // An unknown type returns before any task is queued, so a caller waiting for
        // SaveBitmapEvent gets nothing.
        if (mSavePathMap.get(type) == null) {
            //未找到保存路径
            return;
        }

        TaskExecutor2.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                // The path is read again on the worker thread; the map is written only in the
                // constructor.
                String path = mSavePathMap.get(type);
                FileUtils.createDir(path);

                File file = new File(path);
                // The name is built from the tag and the current milliseconds, so each save
                // normally writes a new file.
                String fileName = CoreValue.tag + '_' + System.currentTimeMillis() + ".png";
                File newFile = new File(file, fileName);

                try {
                    FileOutputStream fos = new FileOutputStream(newFile);
                    try {
                        // PNG is lossless, so Android ignores the quality value of 100 for this
                        // format.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        // The stream is closed in finally even if compress or flush throws; that
                        // IOException then reaches the outer catch and a failure event is posted.
                        fos.close();
                    }

                    Application application = BaseApp.getContext();
                    Uri uri = Uri.fromFile(newFile);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    // The broadcast is sent only after the file has been written and closed, so
                    // the scanner sees the complete image.
                    application.sendBroadcast(intent);

                    String filePath = newFile.getAbsolutePath();
                    CoreEventBus.post(new FileEvent.SaveBitmapEvent(true, filePath, type));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Failure posts false with an empty path and the same type, so listeners can
                    // still tell which kind of save failed.
                    CoreEventBus.post(new FileEvent.SaveBitmapEvent(false, "", type));
                }
            }

            @Override
            public String getTag() {
                return "saveBitmap";
            }
        });
    }
}
