/*
 * Reports the refresh of one module, keyed by nav id, sub nav id and module id, which both
 * constructors set, so a listener can match the event to its module whether it succeeded or
 * failed.
 */
package com.fenlario.module.hallpage.hallapi.api.result.event;

import com.fenlario.module.hallpage.hallapi.api.bean.HallDataItem;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

/**
 * New data for one module of a nav and sub nav, or the error that replaced it.
 */
public class HallModRefreshEvent extends HallResult {
    private final int navId;
    private final int subNavId;
    private final long modId;
    /**
     * Stays null when the error constructor is used.
     */
    private HallDataItem dataItem;

    public HallModRefreshEvent(int navId, int subNavId, long modId, HallDataItem dataItem) {
        this.navId = navId;
        this.subNavId = subNavId;
        this.modId = modId;
        this.dataItem = dataItem;
    }

    public HallModRefreshEvent(int navId, int subNavId, long modId, String errMsg) {
        // The message goes to HallResult, which holds the error state; the three ids are still
        // set, so a failure can be matched to its module.
        super(errMsg);
        this.navId = navId;
        this.subNavId = subNavId;
        this.modId = modId;
    }

    public int getNavId() {
        return navId;
    }

    public int getSubNavId() {
        return subNavId;
    }

    public long getModId() {
        return modId;
    }

    public HallDataItem getDataItem() {
        return dataItem;
    }
}
