/*
 * Saves a Bitmap as a JPEG file in a directory on external storage. When a Context is given, it
 * then copies the file into the MediaStore image collection, looks up the stored row's file path
 * and broadcasts a media-scan request for it. Finally it reports the saved file's absolute path to
 * an optional callback. A separate helper greys or restores an ImageView through a saturation
 * color filter.
 */
package com.dalsarel.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    static Bitmap lastBitmap;

    public interface SaveCallback {

        void onSaved(String fullPath);
    }

    /**
     * A null bitmap returns without writing, registering or calling back. q is the JPEG quality
     * handed to Bitmap.compress, from 0 to 100, and a file of the same name is overwritten.
     */
    public static void saveBitmap(String dir, Context context, String name, Bitmap bmp, int q, SaveCallback callback) throws IOException {
        if (bmp == null) {
            return;
        }

        // 首先保存图片
        File appDir = new File(getExternalDirPath(dir));
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, name);
        FileOutputStream fos = new FileOutputStream(file);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, q, bos);
            bos.flush();
        } finally {
            // Closing the buffered stream also closes fos, and this runs even when compress or
            // flush throws.
            bos.close();
        }
        if (context != null) {

            // 其次把文件插入到系统图库
            insertImageToGallery(context, file, name);
        }
        if (callback != null) {
            callback.onSaved(file.getAbsolutePath());
        }
    }

    public static void insertImageToGallery(Context context, File file, String name) {

        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into MediaStore and returns the new row's content URI as
            // a string, or null when the insert fails, in which case no scan is sent.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
            if (!TextUtils.isEmpty(path)) {
                // 最后通知系统标记 sdcard文件
                Uri uri = Uri.parse(path);
                String scanFilePath = getPathFromUri(uri, context);

                scanFile(context, scanFilePath);
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static String getPathFromUri(Uri uri, Context context) {

        String path = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {

            // Reads the DATA column of the first row; when the query returns no cursor, the empty
            // string set above is returned.
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            cursor.moveToFirst();

            path = cursor.getString(index);

            cursor.close();
        }
        return path;
    }

    private static void scanFile(Context context, String filePath) {

        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri data = Uri.fromFile(new File(filePath));
        scanIntent.setData(data);
        context.sendBroadcast(scanIntent);
    }

    public static String getExternalDirPath(String dir) {

        // The result ends with a separator; a dir of pics gives <external root>/pics/.
        return Environment.getExternalStorageDirectory() + File.separator + dir + File.separator;
    }

    public static void setSaturation(ImageView iv, float saturation) {

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);//饱和度 0灰色 1原色
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(colorMatrixColorFilter);
    }
}
