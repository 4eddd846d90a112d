package com.fenlario.module.hallpage.hallapi.api.event.tab;

/**
 * The tag of the bottom tab just shown.
 */
public class TabSelectedEvent {
    private String tag;

    public TabSelectedEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
