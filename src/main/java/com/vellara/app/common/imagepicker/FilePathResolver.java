/*
 * Turns a content or file Uri into a filesystem path string, or null. getFilePath dispatches on
 * the scheme. File Uris return their path directly. Content Uris go through document-provider
 * handling on API 19 and later, or a plain _data query before that. When the provider reports no
 * path, or a downloads document id is not numeric, the content is streamed into a timestamped file
 * in the external cache directory and that file's path is returned. Query and copy failures are
 * caught and yield null.
 */
package com.vellara.app.common.imagepicker;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePathResolver {

    /**
     * Scheme comparison ignores case, so "CONTENT" and "content" take the same branch; any other
     * scheme, such as http, returns null.
     */
    public static String getFilePath(Context context, Uri uri) {
        String returnedPath;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // DocumentsContract exists only from API 19, so older devices skip straight to the
            // _data column query.
            if (Build.VERSION.SDK_INT >= 19) {
                returnedPath = getDocumentPath(context, uri);
            } else {
                returnedPath = getLegacyPath(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            returnedPath = uri.getPath();
        } else {
            returnedPath = null;
        }
        return returnedPath;
    }

    @SuppressLint({"NewApi"})
    private static String getDocumentPath(Context context, Uri uri) {
        String path = null;
        // Document Uris are recognised by their provider authority, and each provider encodes the
        // id differently.
        if (DocumentsContract.isDocumentUri(context, uri)){
            String id = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // Media document ids have the form type:rowId, so "image:42" gives type "image"
                // and selects the row whose _id is "42" in the images table.
                String type = id.split(":")[0];
                String[] selectionArgs = new String[]{id.split(":")[1]};
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                path = queryDataColumn(context, contentUri, "_id=?", selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                try {
                    path =  queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue()), null, null);
                } catch (NumberFormatException e) {
                    path = copyContentToCache(context, uri);
                }
            } else if (isExternalStorageDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped, so "primary:DCIM/a.jpg" gives the external
                // storage directory plus "/DCIM/a.jpg"; ids on other volumes leave the path null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    private static String getLegacyPath(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * Reads the _data column of the first row only; an empty or null cursor leaves the result
     * null. The cursor is closed in finally, whether or not the query succeeded.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String filePath = null;
        String[] filePathColumn = new String[]{"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(uri, filePathColumn, selection,
                            selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]));
                if (filePath == null) {
                    // No direct file path available: copy the content into the cache instead
                    filePath = copyContentToCache(context, uri);
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Uris without an authority are not opened and give null. The input stream is closed here,
     * while writeStreamToFile owns and closes the output stream.
     */
    private static String copyContentToCache(Context context, Uri uri) {
        String path = null;
        if (uri.getAuthority() != null) {
            InputStream in = null;
            try {
                in = context.getContentResolver()
                        .openInputStream(uri);
                File file = writeStreamToFile(context, in);
                if (null != file) {
                    path = file.getPath();
                }
            } catch (Exception e) {
                // Open and write failures are reported here and leave the path null.
                e.printStackTrace();
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return path;
    }

    /**
     * Copies in 8 KB chunks. A null stream gives null without creating a file.
     */
    private static File writeStreamToFile(Context context, InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        byte[] byteArray = new byte[8192];
        File file = createCacheFile(context);
        OutputStream out = new FileOutputStream(file);
        try {
            int size;
            while ((size = in.read(byteArray)) != -1) {
                out.write(byteArray, 0, size);
            }
            out.flush();
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            // A failed copy removes the partial file before rethrowing, so no truncated file stays
            // in the cache.
            file.delete();
            throw e;
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private static File createCacheFile(Context context) {
        // Each file name is the current time in milliseconds plus ".jpg", whatever the content
        // type.
        return new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
