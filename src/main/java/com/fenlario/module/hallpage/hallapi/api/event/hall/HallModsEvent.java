package com.fenlario.module.hallpage.hallapi.api.event.hall;

import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

/**
 * The mods of a nav and sub nav, or the error that replaced them; notifyEvent marks a refresh the page asked for.
 */
public class HallModsEvent extends HallResult {
    private int navId;
    private int subNavId;
    private HallTabBean tab;
    private boolean notifyEvent;

    public HallModsEvent(int navId, int subNavId, HallTabBean tab, boolean notifyEvent) {
        this.navId = navId;
        this.subNavId = subNavId;
        this.tab = tab;
        this.notifyEvent = notifyEvent;
    }

    public HallModsEvent(int navId, int subNavId, String errMsg, boolean notifyEvent) {
        super(errMsg);
        this.navId = navId;
        this.subNavId = subNavId;
        this.notifyEvent = notifyEvent;
    }

    public int getNavId() {
        return navId;
    }

    public int getSubNavId() {
        return subNavId;
    }

    public HallTabBean getTab() {
        return tab;
    }

    public boolean isNotifyEvent() {
        return notifyEvent;
    }
}
