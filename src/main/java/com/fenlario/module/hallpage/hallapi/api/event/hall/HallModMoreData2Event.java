package com.fenlario.module.hallpage.hallapi.api.event.hall;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean;
import com.fenlario.module.hallpage.hallapi.api.event.hallmod.HallModMoreDataEvent;

/**
 * The next page of one mod's data, or the error that replaced it; its more page reads it as a
 * HallModMoreDataEvent.
 */
public class HallModMoreData2Event extends HallModMoreDataEvent {
    private int navId;
    private int subNavId;
    private int id;

    public HallModMoreData2Event(int navId, int subNavId, int id, HallModMoreBean moreBean) {
        super(moreBean, false);
        this.navId = navId;
        this.subNavId = subNavId;
        this.id = id;
    }

    public HallModMoreData2Event(int navId, int subNavId, int id, String errMsg) {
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

    public HallModMoreBean getMoreBean() {
        return getHallModMoreBean();
    }
}
