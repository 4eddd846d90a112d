package com.vellara.app.hall.hall.yule.fragment.helper;

import com.fenlario.module.hallpage.factory.manager.HallPageManager;
import com.fenlario.module.hallpage.helper.HallPageHelper;

/**
 * The bounty hall page's helper: it builds the page from the page factory set on HallPageManager.
 */
public class HallBountyPageHelper extends HallPageHelper {
    private final int tabId;

    public HallBountyPageHelper(int tabId) {
        super(HallPageManager.getInstance().getPageFactory());
        this.tabId = tabId;
    }

    /** The navigation id of the tab shown when the helper was made. */
    public int getTabId() {
        return tabId;
    }
}
