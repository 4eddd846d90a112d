package com.dalvenix.core.storage;

import java.io.File;

/** The app's folders by kind: APP_ROOT is the app's own folder on the external storage. */
public final class StorageDirs {
    public enum DirType {
        APP_ROOT
    }

    private static final StorageDirs instance = new StorageDirs();

    public static StorageDirs getInstance() {
        return instance;
    }

    public File getDir(DirType type) {
        return StorageManager.getInstance().getDir(StorageManager.StorageType.SDCARD);
    }
}
