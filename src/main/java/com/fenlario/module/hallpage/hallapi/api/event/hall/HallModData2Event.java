package com.fenlario.module.hallpage.hallapi.api.event.hall;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModDataEvent;

/**
 * One mod's data for a nav and sub nav, or the error that replaced it; its more page reads it as
 * a HallModDataEvent.
 */
public class HallModData2Event extends HallModDataEvent {
    private int navId;
    private int subNavId;
    private int id;

    public HallModData2Event(int navId, int subNavId, int id, HallModBean modBean) {
        super(modBean, false);
        this.navId = navId;
        this.subNavId = subNavId;
        this.id = id;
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
        return getHallModBean();
    }
}
