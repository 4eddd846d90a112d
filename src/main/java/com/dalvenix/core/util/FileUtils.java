package com.dalvenix.core.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** File and folder helpers on paths. */
public final class FileUtils {
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean isFileExist(String path) {
        return isFileExists(path);
    }

    /** Creates the folder and its parents; true when it exists afterwards. */
    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDirs(String path) {
        return createDir(path);
    }

    /** Makes sure the folder exists; with clear set, empties it too. */
    public static boolean prepareDir(String path, boolean clear) {
        if (clear) {
            clearDir(path, false);
        }
        return createDir(path);
    }

    /** Deletes what the folder holds; with deleteSubDirs, its sub-folders too. */
    public static void clearDir(String path, boolean deleteSubDirs) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (deleteSubDirs) {
                    deleteDir(f.getPath());
                }
            } else {
                f.delete();
            }
        }
    }

    public static boolean deleteDir(String path) {
        File dir = new File(path);
        clearDir(path, true);
        return dir.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteAllFile(String path) {
        return new File(path).isDirectory() ? deleteDir(path) : deleteFile(path);
    }

    /** The app's cache folder of that name (made when missing), ending with a separator. */
    public static String getAppCache(android.content.Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /** The last path segment of a path or URL, without its query. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension with its dot (".svga"), or "" when the name has none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** The extension without its dot ("svga"), or "". */
    public static String getExtension(String path) {
        String ext = getFileExtension(path);
        return ext.isEmpty() ? "" : ext.substring(1);
    }

    /** Writes the bitmap as PNG to dir/name; the file's path, or null when it fails. */
    public static String storeImage(Bitmap bitmap, String dir, String name) {
        createDir(dir);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
