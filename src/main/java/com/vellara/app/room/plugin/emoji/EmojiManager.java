package com.vellara.app.room.plugin.emoji;

import android.util.SparseArray;

import com.dalvenix.core.app.BaseApp;
import com.google.gson.Gson;
import com.vellara.app.room.data.EmojiConfigData;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The room's built-in emojis by id, read once from assets emoji/config.json (none when the app
 * carries no such file).
 */
public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();
    private SparseArray<EmojiConfigData.EmojiBean> emojis;

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public synchronized EmojiConfigData.EmojiBean getEmojiBean(int emojiId) {
        if (emojis == null) {
            emojis = new SparseArray<>();
            try (Reader reader = new InputStreamReader(BaseApp.getContext().getAssets().open("emoji/config.json"), "UTF-8")) {
                EmojiConfigData data = new Gson().fromJson(reader, EmojiConfigData.class);
                for (EmojiConfigData.EmojiBean bean : data.list) {
                    emojis.put(bean.getEmojiId(), bean);
                }
            } catch (Exception e) {
                // No emoji config shipped: no built-in emoji is known.
            }
        }
        return emojis.get(emojiId);
    }
}
