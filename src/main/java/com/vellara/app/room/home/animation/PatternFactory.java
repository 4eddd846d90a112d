/*
 * Maps a room mode to a ChairViewBase pattern and caches one instance per mode key in a static
 * SparseArray. Callers with the same key share that instance until clearCache empties the array,
 * after which new instances are built on demand. getPattern is synchronized on the class and
 * clearCache is not.
 */
package com.vellara.app.room.home.animation;

import android.util.SparseArray;

public class PatternFactory {
    private static SparseArray<ChairViewBase> patternCache = new SparseArray<>();

    /**
     * 根据mode 生成响应mode的Pattern.
     */
    public synchronized static ChairViewBase getPattern(int mode) {
        // modes 0 and 1 share the default pattern
        if (mode <= 1) {
            // Every mode of 1 or below, negatives included, maps to key 0. Key 0 falls to the
            // default case and gets a DefaultPattern.
            mode = 0;
        }
        ChairViewBase chairViewPattern = patternCache.get(mode);
        if (chairViewPattern == null) {
            switch (mode) {
                case 20:
                    chairViewPattern = new AdminPattern(); //房管模式
                    patternCache.put(mode, chairViewPattern);
                    break;

                case 80:
                    chairViewPattern = new ModePattern();
                    patternCache.put(mode, chairViewPattern);
                    break;
                case 21:
                    chairViewPattern = new IntimatePattern();
                    patternCache.put(mode, chairViewPattern);
                    break;
                case 101:
                    chairViewPattern = new ChairClickHandler();
                    patternCache.put(mode, chairViewPattern);
                    break;
                case 60:
                    chairViewPattern = new DefaultChairView();
                    patternCache.put(mode, chairViewPattern);
                    break;

                // Each unlisted mode gets its own DefaultPattern under its own key, so modes 5 and
                // 7 hold two separate instances.
                default:
                    chairViewPattern = new DefaultPattern();
                    patternCache.put(mode, chairViewPattern);
            }

            // Reads back the instance just stored, which is the same object as chairViewPattern.
            return patternCache.get(mode);
        } else {
            return chairViewPattern;
        }
    }
    public static void clearCache(){
        patternCache.clear();
    }
}
