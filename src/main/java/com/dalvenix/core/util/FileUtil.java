/*
 * Places named files in the cache folder that FileStore gives, copies byte streams through one 8
 * KB buffer loop, unpacks zip archives under a target folder, and maps a uri to a file path.
 * Failures come back as null or false instead of exceptions, and the path helpers pass straight to
 * FileUtils.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalvenix.core.storage.FileStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Files in the app's cache folder, and copying, unzipping and naming files. */
public final class FileUtil {
    public static String getCacheFilePath(String name) {
        // The name is joined under the cache folder as given, so a name with separators points
        // into a sub-folder, which createFile does not make.
        return new File(FileStore.getInstance().getDir(FileStore.FileType.Cache), name).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String name) {
        return new File(getCacheFilePath(name)).exists();
    }

    /** Writes the bytes to the cache file of that name; its path, or null when it fails. */
    public static String createFile(byte[] data, String name) {
        File file = new File(getCacheFilePath(name));
        // The stream overwrites any file of that name and is closed by try-with-resources before
        // the path reaches the caller.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean exists(String path) {
        return FileUtils.exists(path);
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static String getNameFromUrl(String url) {
        return FileUtils.getFileName(url);
    }

    public static boolean mkdirs(String path) {
        return FileUtils.createDir(path);
    }

    public static boolean createDirs(String path) {
        return FileUtils.createDir(path);
    }

    public static boolean deleteDir(String path) {
        return FileUtils.deleteDir(path);
    }

    public static boolean copyFile(String source, String target) {
        // Both streams close even when the copy throws, and a failure can leave a partial target
        // file.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // The loop stops at end of stream, where read returns -1.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }

    /** Unpacks the zip into the folder; entries whose names leave the folder are skipped. */
    public static boolean unzip(String zipPath, String targetDir, String password) {
        File root = new File(targetDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            // getNextEntry positions the stream at this entry's data, so copy(zip, os) reads just
            // that entry until it ends.
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                String rootPath = root.getCanonicalPath();
                String outPath = out.getCanonicalPath();
                // Comparing canonical paths keeps out names like ../x that resolve outside the
                // folder; the added separator stops a sibling such as out2 from passing as inside
                // root out.
                if (!outPath.equals(rootPath) && !outPath.startsWith(rootPath + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Entries can come without their folder entries first, so each file's parent
                    // folders are made here.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file path behind a content or file uri, or null. */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The DATA column holds a path only for providers that fill it; any query error falls
        // through to null.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
