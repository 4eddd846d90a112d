package com.fenlario.module.hallpage.factory.manager;

import com.fenlario.module.hallpage.style.HallTabStyle;

/**
 * The page factory (the tab style) that the next hall page helper builds its page from.
 */
public final class HallPageManager {
    private static final HallPageManager INSTANCE = new HallPageManager();
    private HallTabStyle pageFactory;

    private HallPageManager() {
    }

    public static HallPageManager getInstance() {
        return INSTANCE;
    }

    public void setPageFactory(HallTabStyle pageFactory) {
        this.pageFactory = pageFactory;
    }

    public HallTabStyle getPageFactory() {
        return pageFactory;
    }
}
