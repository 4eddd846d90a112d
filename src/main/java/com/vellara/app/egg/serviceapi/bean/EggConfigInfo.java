package com.vellara.app.egg.serviceapi.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The egg's settings: how long one whole crack animation lasts (the time between hits), and the
 * theme's asset files by the EggThemeBean field each fills.
 */
public class EggConfigInfo {
    private long wholeAnimTime = 3000;
    private final Map<String, String> eggThemeBeanMap = new HashMap<>();

    public long getWholeAnimTime() {
        return wholeAnimTime;
    }

    public void setWholeAnimTime(long wholeAnimTime) {
        this.wholeAnimTime = wholeAnimTime;
    }

    public Map<String, String> getEggThemeBeanMap() {
        return eggThemeBeanMap;
    }
}
