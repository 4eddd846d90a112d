package com.fenlario.module.hallpage.hallapi.api.event.tab;

/**
 * Asks the page of a bottom tab to select one of its sub tabs by name.
 */
public class SubTabSelectEvent {
    private String tab;
    private String subTabName;

    public SubTabSelectEvent(String tab, String subTabName) {
        this.tab = tab;
        this.subTabName = subTabName;
    }

    public String getTab() {
        return tab;
    }

    public String getSubTabName() {
        return subTabName;
    }
}
