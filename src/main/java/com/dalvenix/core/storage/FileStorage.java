/*
 * Hands out the app's folders by Location: each Location maps to a FileStore.FileType, and
 * FileStore resolves and creates that folder.
 */
package com.dalvenix.core.storage;

import java.io.File;

/** The app's folders by location (FileStore's folders under the names the features use). */
public final class FileStorage {
    public enum Location {
        Cache, Files
    }

    private static final FileStorage instance = new FileStorage();

    public static FileStorage getInstance() {
        return instance;
    }

    /**
     * Cache maps to Cache; every other value, null included, maps to Files.
     */
    private static FileStore.FileType type(Location location) {
        return location == Location.Cache ? FileStore.FileType.Cache : FileStore.FileType.Files;
    }

    public File getDir(Location location) {
        return FileStore.getInstance().getDir(type(location));
    }

    public File getFile(Location location) {
        return getDir(location);
    }
}
