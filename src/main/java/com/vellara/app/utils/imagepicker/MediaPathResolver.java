/*
 * Turns a content or file URI into a filesystem path. Content URIs go to document-aware
 * resolution, or to a plain data-column query before KitKat, while file URIs return their path
 * directly. Document URIs are mapped by authority to a media row, a downloads row or a
 * primary-storage path, and lookups read the _data column. When that column is null or a downloads
 * id is not numeric, the content is copied to a cache file and the copy's path is returned. Null
 * is returned for any other scheme or on failure.
 */
package com.vellara.app.utils.imagepicker;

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

/**
 * * describe:路径解析
 **/
public class MediaPathResolver {

    /**
     * uri must be non-null; schemes other than content and file, such as http, give null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return getDocumentPath(context, uri);
            } else {
                return getContentPath(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    @SuppressLint("NewApi")
    private static String getDocumentPath(Context context, Uri uri) {
        String filePath = null;
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // Media document ids have the form type:rowid, for example image:42. The type
                // picks the images, video or audio table, and 42 is matched against _ID.
                String id = documentId.split(":")[0];
                if ("image".equals(id)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(id)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(id)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null) {
                    contentUri = Uri.withAppendedPath(contentUri, documentId.split(":")[1]);
                }
                filePath = queryDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[]{documentId.split(":")[1]});
            } else if (isDownloadsDocument(uri)) {
                // A numeric downloads document id is a row number, so id 7 becomes row 7 of the
                // public downloads table; any other id is copied through its stream.
                try {
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = getPathFromStream(context, uri);
                }
            } else if (isExternalStorageDocument(uri)) {
                // An id such as primary:DCIM/a.jpg maps to the external storage root plus
                // /DCIM/a.jpg; ids on other volumes give null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    private static String getContentPath(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * Asks only for the _data column and reads the first row. A null value falls back to copying
     * the stream. An exception returns whatever path was found so far, and the cursor is closed in
     * every case.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String filePath = null;
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = new String[]{column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                filePath = cursor.getString(index);
                if (filePath == null) {
                    //防止不能访问文件 另存一个文件来访问
                    filePath = getPathFromStream(context, uri);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Copies the URI's bytes into the app's external cache and returns the copy's path. It returns
     * null when there is no authority or the copy fails, and the input stream is closed either
     * way.
     */
    private static String getPathFromStream(Context context, Uri uri) {
        String filePath = null;
        String authority = uri.getAuthority();
        if (authority != null) {
            InputStream is = null;
            try {
                is = context.getContentResolver().openInputStream(uri);
                File file = copyStreamToFile(context, is);
                filePath = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Copies in 8 KB chunks until read returns -1. On an I/O error the partial file is deleted and
     * the error rethrown; a null stream returns null.
     */
    private static File copyStreamToFile(Context context, InputStream inputStream) throws IOException {
        if (inputStream != null) {
            byte[] buffer = new byte[8 * 1024];
            int read;
            File file = createTempImageFile(context);
            OutputStream output = new FileOutputStream(file);
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } catch (IOException e) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
                file.delete();
                throw e;
            }
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }
        return null;
    }

    /**
     * The copy goes into the external cache directory, named by the current time in milliseconds
     * plus .jpg whatever the content type.
     */
    private static File createTempImageFile(Context context) {
        return new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
    }

    /**
     * These authority checks choose the branch in getDocumentPath; a document matching none of
     * them resolves to null.
     */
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
