/*
 * Turns level numbers into display names and converts between raw wealth, charm and devotion
 * amounts and levels. The level table is a LevelBean held in a static volatile field: setBean
 * stores it directly, and getData loads it from ConfigCache under the key "level" when it is first
 * needed and still unset. The amount-to-level methods and their reverse lookups all go through
 * getData and return 0 when no table exists. The digit-based helpers work on the level number
 * alone: the count of digits after the first picks a name from one of the two six-entry arrays,
 * and the leading digit is shown beside it.
 */
package com.vellara.app.common;

import com.garradex.miya.service.app.LevelBean;
import com.garradex.miya.service.user.UserConstant;
import com.vellara.app.common.config.cache.ConfigCache;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass()
public class LevelData {
    /**
     * Shared level table; it stays null until setBean runs or getData finds a cached config.
     */
    private static volatile LevelBean bean;

    /**
     * Charm names by big level, index 0 to 5; getCharmLevelDesc caps its index at the last entry.
     */
    public static String[] charmLevelStrs = {"新星", "偶像", "巨星", "荣耀", "传奇", "时代经典"};
    /**
     * Wealth names by big level; getBigLevel, getSmallLevel and getWealthLevelDesc all cap against
     * this array's length of six.
     */
    public static String[] wealthLevelStrs = {"新秀", "知名", "超凡", "王者", "至圣", "盖世无双"};


    public static void setBean(LevelBean levelBean) {
        // Only logs whether the bean is null; a null argument clears the table, so the next
        // getData reads ConfigCache again.
        Logger.log(UserConstant.TAG, " levelBean = null %b", levelBean == null);
        bean = levelBean;
    }

    //获取等级的大等级
    public static int getBigLevel(int level) {
        // Counts the digits after the first, e.g. 345 gives 2, capped at 5 so the result always
        // indexes the name arrays; values under 10, negatives included, give 0.
        int bigLevel = 0;
        int tempLevel = level;
        while (tempLevel >= 10) {
            tempLevel = tempLevel / 10;
            bigLevel = bigLevel + 1;
        }
        if (bigLevel >= wealthLevelStrs.length) {
            bigLevel = wealthLevelStrs.length - 1;
        }
        return bigLevel;
    }

    //获取等级的小等级
    public static int getSmallLevel(int level) {
        // Strips the level down to its leading digit, so 345 gives 3; at seven or more digits,
        // where getBigLevel caps at 5, it returns 10 instead, matching getWealthLevelDesc's capped
        // output.
        int tempLevel = level;
        int temp2 = 0;
        while (tempLevel >= 10) {
            tempLevel = tempLevel / 10;
            temp2 = temp2 + 1;
        }
        if (temp2 >= wealthLevelStrs.length) {
            tempLevel = 10;
        }
        return tempLevel;
    }

    /**
     * Maps a raw count to a level in 0..54: each power of ten up to 10^4 adds 9 and the leading
     * digit adds its own value, e.g. 9 gives 9, 10 gives 10 and 100 gives 19.
     */
    public static int getNewLevel(int count) {
        if (count <= 0) {
            return 0;
        }
        if (count >= 500000) {
            return 54;
        }
        //计算大等级
        int bigLevel = 0;
        int tempLevel = count;
        // Stops after four divisions, so counts of 100000..499999 leave a two-digit tempLevel.
        while (tempLevel >= 10 && bigLevel < 4) {
            tempLevel = tempLevel / 10;
            bigLevel = bigLevel + 1;
        }

        //计算小等级
        int smallLevel = 0;
        // Example 250000: tempLevel is 25, 25 / 5 = 5 gives smallLevel 3, and the result is 36 +
        // 10 + 3 = 49; 499999 gives 53, just under the fixed 54. Smaller counts skip this, e.g.
        // 12345 gives 36 + 1 = 37.
        if (tempLevel >= 10) {
            tempLevel = tempLevel / 5;
            smallLevel = tempLevel - 2;
            tempLevel = 10;
        }
        return 9 * bigLevel + tempLevel + smallLevel;
    }

    public static String getOrderIcon(int grade) {
        return "";
    }

    public static long getOrder(int grade) {
        return 0;
    }

    /**
     * Returns the start level's name plus its leading digit, e.g. 23 gives wealthLevelStrs[1] +
     * "2"; returns "" when from is 0 or when both levels share digit count and leading digit, as
     * 23 and 27 do.
     */
    public static String getWealthLevelDesc(int levelFrom, int levelTo) {
        int from = levelFrom;
        int to = levelTo;
        if (from == 0) {
            return "";
        }
        int bLFrom = 0;
        int bLTo = 0;
        while (from >= 10) {
            from = from / 10;
            bLFrom = bLFrom + 1;
        }
        while (to >= 10) {
            to = to / 10;
            bLTo = bLTo + 1;
        }
        if (bLFrom == bLTo && from == to) {
            return "";
        }
        // Levels of seven or more digits are shown as the last name followed by 10, matching
        // getSmallLevel.
        if (bLFrom >= wealthLevelStrs.length) {
            bLFrom = wealthLevelStrs.length - 1;
            from = 10;
        }
        return wealthLevelStrs[bLFrom] + from;
    }


    /**
     * Same rules as getWealthLevelDesc, applied to the charm names.
     */
    public static String getCharmLevelDesc(int levelFrom, int levelTo) {
        int from = levelFrom;
        int to = levelTo;
        if (from == 0) {
            return "";
        }
        int bLFrom = 0;
        int bLTo = 0;
        while (from >= 10) {
            from = from / 10;
            bLFrom = bLFrom + 1;
        }
        while (to >= 10) {
            to = to / 10;
            bLTo = bLTo + 1;
        }
        if (bLFrom == bLTo && from == to) {
            return "";
        }
        if (bLFrom >= charmLevelStrs.length) {
            bLFrom = charmLevelStrs.length - 1;
            from = 10;
        }
        return charmLevelStrs[bLFrom] + from;
    }

    /**
     * Loads lazily; a null from ConfigCache leaves bean null, so later calls repeat the lookup.
     */
    public static LevelBean getData() {
        if (bean == null) {
            bean = ConfigCache.getInstance().getConfig(LevelBean.class, "level");
        }
        return bean;
    }

    /**
     * Expects the wealth list sorted by ascending value. At or above the last threshold the last
     * level wins; otherwise the level before the first larger threshold is returned. With values
     * 0, 100, 500 for levels 1, 2, 3, wealth 250 stops at i = 2 and gives 2. A one-entry list with
     * wealth below its threshold falls through to 0.
     */
    public static int getWealthLevel(long wealth) {
        if (wealth == 0) {
            return 0;
        }
        LevelBean levelBean = getData();
        if (levelBean == null) {
            return 0;
        }
        List<LevelBean.WealthBean> wealthList = levelBean.getWealth();
        int size = wealthList.size();
        int lastLevel = size - 1;
        if (lastLevel >= 0 && wealth >= wealthList.get(lastLevel).getValue()) {
            return wealthList.get(lastLevel).getLevel();
        }

        // Starting at 1 keeps i - 1 valid; an amount below the second threshold gets the first
        // entry's level even when it is under that entry's value.
        for (int i = 1; i < wealthList.size(); i++) {
            if (wealth < wealthList.get(i).getValue()) {
                return wealthList.get(i - 1).getLevel();
            }
        }
        return 0;
    }

    /**
     * Reverse lookup: returns the value of the first entry whose level matches exactly.
     */
    public static int getWealth(int level) {
        LevelBean levelBean = getData();
        if (levelBean == null) {
            return 0;
        }
        List<LevelBean.WealthBean> wealthList = levelBean.getWealth();
        Logger.log(UserConstant.USER_TAG, "get master level success , data = %s", levelBean.toString());

        int size = wealthList.size();
        for (int i = 0; i < size; i++) {
            if (level == wealthList.get(i).getLevel()) {
                return wealthList.get(i).getValue();
            }
        }
        return size;
    }

    /**
     * Same threshold search as getWealthLevel, over the charm list.
     */
    public static int getCharmLevel(long charm) {
        if (charm == 0) {
            return 0;
        }
        LevelBean levelBean = getData();
        if (levelBean == null) {
            return 0;
        }
        List<LevelBean.CharmBean> charmList = levelBean.getCharm();

        int size = charmList.size();
        int lastLevel = size - 1;
        if (lastLevel >= 0 && charm >= charmList.get(lastLevel).getValue()) {
            return charmList.get(lastLevel).getLevel();
        }

        for (int i = 1; i < charmList.size(); i++) {
            if (charm < charmList.get(i).getValue()) {
                return charmList.get(i - 1).getLevel();
            }
        }
        return 0;
    }

    /**
     * Returns the value of the first charm entry whose level matches, as getWealth does.
     */
    public static int getCharm(int level) {
        LevelBean levelBean = getData();
        if (levelBean == null) {
            return 0;
        }
        List<LevelBean.CharmBean> charmList = levelBean.getCharm();

        int size = charmList.size();
        for (int i = 0; i < size; i++) {
            if (level == charmList.get(i).getLevel()) {
                return charmList.get(i).getValue();
            }
        }
        return size;
    }

    /**
     * Same threshold search as getWealthLevel, over the devotion list and with an int amount.
     */
    public static int getDevoteLevel(int devote) {
        if (devote == 0) {
            return 0;
        }
        LevelBean levelBean = getData();
        if (levelBean == null) {
            return 0;
        }
        List<LevelBean.DevoteBean> devoteList = levelBean.getDevote();
        int size = devoteList.size();
        int lastLevel = size - 1;
        if (lastLevel >= 0 && devote >= (devoteList.get(lastLevel)).getValue()) {
            return devoteList.get(lastLevel).getLevel();
        } else {
            for (int i = 1; i < devoteList.size(); i++) {
                if (devote < devoteList.get(i).getValue()) {
                    return devoteList.get(i - 1).getLevel();
                }
            }
        }
        return 0;
    }

    /**
     * Returns the value of the first devotion entry whose level matches, as getWealth does.
     */
    public static int getDevote(int level) {
        LevelBean levelBean = getData();
        if (levelBean == null) {
            return 0;
        }

        List<LevelBean.DevoteBean> devoteList = levelBean.getDevote();
        int size = devoteList.size();
        for (int i = 0; i < size; i++) {
            if (level == devoteList.get(i).getLevel()) {
                return devoteList.get(i).getValue();
            }
        }
        return size;
    }
}
