/*
 * Holds one shared left-margin integer, starting at 0, in a single instance that getInstance
 * creates on first use.
 */
package com.garradex.miya.service.im.util;

public class ChatCache {
    /**
     * volatile lets the unsynchronized first null check in getInstance see an instance another
     * thread created.
     */
    private static volatile ChatCache sInstance = null;
    private int mLeftMargin = 0;

    public int getLeftMargin() {
        return mLeftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public static ChatCache getInstance() {
        if (sInstance == null) {
            synchronized (ChatCache.class) {
                if (sInstance == null) {
                    sInstance = new ChatCache();
                }
            }
        }
        return sInstance;
    }
}
