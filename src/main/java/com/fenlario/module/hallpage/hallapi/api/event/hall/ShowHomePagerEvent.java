package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * Asks the home page to show its pager again.
 */
public class ShowHomePagerEvent {
    public ShowHomePagerEvent() {
    }
}
