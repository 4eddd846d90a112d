package com.fenlario.module.hallpage.hallapi.api.event.hall;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

/**
 * One mod's data for a nav and sub nav, or the error that replaced it.
 */
public class HallModData2Event extends HallResult {
    private int navId;
    private int subNavId;
    private int id;
    private HallModBean modBean;

    public HallModData2Event(int navId, int subNavId, int id, HallModBean modBean) {
        this.navId = navId;
        this.subNavId = subNavId;
        this.id = id;
        this.modBean = modBean;
    }

    public HallModData2Event(int navId, int subNavId, int id, String errMsg) {
        super(errMsg);
        this.navId = navId;
        this.subNavId = subNavId;
        this.id = id;
    }

    public int getNavId() {
        return navId;
    }

    public int getSubNavId() {
        return subNavId;
    }

    public int getId() {
        return id;
    }

    public HallModBean getModBean() {
        return modBean;
    }
}
