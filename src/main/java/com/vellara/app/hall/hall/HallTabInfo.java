package com.vellara.app.hall.hall;

/**
 * One bottom tab of the hall: the tag that picks its page and the title shown under it.
 */
public final class HallTabInfo {
    private final String tag;
    private final String name;

    public HallTabInfo(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }
}
