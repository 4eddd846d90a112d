package com.vellara.app.common;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ResArrayUtil;

/**
 * Level icons as drawable ids, one image for each big level (the level's digit count less one).
 */
public final class ClanColorUtils {

    private ClanColorUtils() {
    }

    private static int bigLevel(int level) {
        int big = 0;
        while (level >= 10) {
            level /= 10;
            big++;
        }
        return big;
    }

    /** The charm (anchor) level icon; 0 when level has none. */
    public static int getLevelIcon(int level) {
        return level <= 0 ? 0 : ResArrayUtil.getResId(BaseApp.getContext(), com.vellara.skin.R.array.anchorSmallLevels, bigLevel(level));
    }

    public static int getCharmLevelIcon(int level) {
        return getLevelIcon(level);
    }

    /** A rank row's wealth grade: the wealth level icon. */
    public static int getGradeBg(int level) {
        return getWealthLevelIcon(level);
    }

    /** A rank row's charm grade: the charm level icon. */
    public static int getGradeMeiliBg(int level) {
        return getLevelIcon(level);
    }

    /** The wealth (user) level icon; 0 when level has none. */
    public static int getWealthLevelIcon(int level) {
        return level <= 0 ? 0 : ResArrayUtil.getResId(BaseApp.getContext(), com.vellara.skin.R.array.userSmallLevels, bigLevel(level));
    }

    /** The devote (online time) level icon; 0 when level has none. */
    public static int getDevoteLevelIcon(int level) {
        return level <= 0 ? 0 : com.vellara.skin.R.drawable.level_devote;
    }

    /** The background of a clan's name tag: one for every big level, like the level icons. */
    public static int getClanLevelBackground(int level) {
        return bigLevel(Math.max(level, 1)) == 0 ? com.vellara.skin.R.drawable.clan_level_bg_small : com.vellara.skin.R.drawable.clan_level_bg_big;
    }

    /** The background of a clan's name tag in the clan's colour (the small and the big tag in turn). */
    public static int getClanBgRes(int clanColor) {
        return clanColor % 2 == 0 ? com.vellara.skin.R.drawable.clan_level_bg_small : com.vellara.skin.R.drawable.clan_level_bg_big;
    }
}
