package com.dalvenix.core.storage;

import android.content.Context;

import com.dalvenix.core.app.BaseApp;

import java.io.File;

/** The app's folders: the cache folder, or the app's folder on the external storage (SDCARD). */
public final class StorageManager {
    public enum StorageType {
        CACHE, SDCARD
    }

    public enum Location {
        CACHE, SDCARD
    }

    private static final StorageManager instance = new StorageManager();

    public static StorageManager getInstance() {
        return instance;
    }

    public File getDir(StorageType type) {
        return type == StorageType.CACHE ? cacheDir() : externalDir();
    }

    public File getDir(Location location) {
        return location == Location.CACHE ? cacheDir() : externalDir();
    }

    private static File cacheDir() {
        return FileStore.getInstance().getDir(FileStore.FileType.Cache);
    }

    /** The app's external files folder, or its internal files folder without external storage. */
    private static File externalDir() {
        Context context = BaseApp.getContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
