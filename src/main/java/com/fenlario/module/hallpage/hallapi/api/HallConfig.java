package com.fenlario.module.hallpage.hallapi.api;

/**
 * The hall navigation tab and sub tab last selected, by name.
 */
public final class HallConfig {
    public static String currentTab = "";
    public static String currentSubTab = "";

    private HallConfig() {
    }
}
