package com.fenlario.module.hallpage.hallapi.api.bean.event;

/**
 * The card list of a hall tab scrolled up or down.
 */
public class HallRvMoveEvent {
    private final int tabId;
    private final boolean moveUp;

    public HallRvMoveEvent(int tabId, boolean moveUp) {
        this.tabId = tabId;
        this.moveUp = moveUp;
    }

    public int getTabId() {
        return tabId;
    }

    public boolean isMoveUp() {
        return moveUp;
    }
}
