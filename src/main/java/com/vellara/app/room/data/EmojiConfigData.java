package com.vellara.app.room.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's built-in emojis (assets emoji/config.json): each with its id, name, icon, the
 * animation file under emoji/, its kind (3: a special one with a result, as dice) and its loop
 * count.
 */
public class EmojiConfigData {
    public List<EmojiBean> list = new ArrayList<>();

    public static class EmojiBean {
        private int emojiId;
        private String name;
        private String icon;
        private String path;
        private int type;
        private int speed;

        public int getEmojiId() {
            return emojiId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public int getSpeed() {
            return speed;
        }
    }
}
