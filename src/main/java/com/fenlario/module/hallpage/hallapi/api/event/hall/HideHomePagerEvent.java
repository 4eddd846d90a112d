package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * Asks the home page to hide its pager.
 */
public class HideHomePagerEvent {
    public HideHomePagerEvent() {
    }
}
