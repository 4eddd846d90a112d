package com.fenlario.module.hallpage.hallapi.api.event.hall;

import com.fenlario.module.hallpage.hallapi.api.bean.HallTabBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

/**
 * The next page of mods of a nav and sub nav, or the error that replaced it.
 */
public class HallMoreModsEvent extends HallResult {
    private int navId;
    private int subNavId;
    private HallTabBean tab;

    public HallMoreModsEvent(int navId, int subNavId, HallTabBean tab) {
        this.navId = navId;
        this.subNavId = subNavId;
        this.tab = tab;
    }

    public HallMoreModsEvent(int navId, int subNavId, String errMsg) {
        super(errMsg);
        this.navId = navId;
        this.subNavId = subNavId;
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
}
