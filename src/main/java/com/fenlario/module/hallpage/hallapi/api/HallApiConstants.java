package com.fenlario.module.hallpage.hallapi.api;

/**
 * The keys a hall module is reported under.
 */
public final class HallApiConstants {
    public static final String PAGE_ID = "page_id";
    public static final String TAB_ID = "tab_id";
    public static final String MODULE_ID = "module_id";

    private HallApiConstants() {
    }
}
