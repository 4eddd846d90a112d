/*
 * Resolves a folder from the application context on each call and creates it when missing, so
 * callers always receive an existing path; getRootPath and getFile both build on getDir.
 */
package com.dalvenix.core.storage;

import android.content.Context;

import com.dalvenix.core.app.BaseApp;

import java.io.File;

/** The app's folders by kind: Cache is the app's cache folder, Files its files folder. */
public final class FileStore {
    public enum FileType {
        Cache, Files
    }

    private static final FileStore instance = new FileStore();

    public static FileStore getInstance() {
        return instance;
    }

    public static String getRootPath(FileType type) {
        return getInstance().getDir(type).getAbsolutePath();
    }

    public File getDir(FileType type) {
        Context context = BaseApp.getContext();
        // The external cache folder is read for every type but kept only for Cache. It is null
        // when external storage is unavailable, and Cache then falls back to the internal cache
        // folder.
        File dir = context.getExternalCacheDir();
        if (type == FileType.Cache) {
            dir = dir != null ? dir : context.getCacheDir();
        } else {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getFile(FileType type, String name) {
        return new File(getDir(type), name);
    }
}
