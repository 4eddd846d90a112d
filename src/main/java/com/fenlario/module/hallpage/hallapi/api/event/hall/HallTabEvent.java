package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * The tag of the navigation tab just selected.
 */
public class HallTabEvent {
    private String tag;

    public HallTabEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
