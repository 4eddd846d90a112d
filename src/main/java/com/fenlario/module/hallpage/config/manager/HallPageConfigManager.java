/*
 * One shared holder of the current hall page config: null until setPageConfig is called, and after
 * that whatever was set last.
 */
package com.fenlario.module.hallpage.config.manager;

import com.fenlario.module.hallpage.config.HallPageConfig;

/**
 * The configuration of the hall page being built.
 */
public final class HallPageConfigManager {
    private static final HallPageConfigManager INSTANCE = new HallPageConfigManager();
    /**
     * A plain field; each set replaces the previous config.
     */
    private HallPageConfig pageConfig;

    private HallPageConfigManager() {
    }

    public static HallPageConfigManager getInstance() {
        return INSTANCE;
    }

    public void setPageConfig(HallPageConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    public HallPageConfig getPageConfig() {
        return pageConfig;
    }
}
