package com.vellara.app.room.plugin.emoji;

/**
 * Where the room's built-in emoji files live: the app's assets under emoji/ (the same folder
 * EmojiManager reads config.json from and EmojiView plays animations from).
 */
public final class EmojiResourceManager {
    private static final String ASSET_ROOT = "file:///android_asset/emoji/";
    private static final EmojiResourceManager INSTANCE = new EmojiResourceManager();

    private EmojiResourceManager() {
    }

    public static EmojiResourceManager getInstance() {
        return INSTANCE;
    }

    /** The url an image loader opens for a file named in emoji/config.json. */
    public String getImageUrl(String path) {
        return ASSET_ROOT + path;
    }
}
