package com.fenlario.module.hallpage.hallapi.api;

/**
 * The hall tab and sub tab the user is on, for the reports of the cards shown in them.
 */
public final class HallPageInfo {
    public static int tabId;
    public static int subTabId;

    private HallPageInfo() {
    }
}
