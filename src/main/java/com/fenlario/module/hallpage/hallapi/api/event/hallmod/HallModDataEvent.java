package com.fenlario.module.hallpage.hallapi.api.event.hallmod;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

/**
 * A module's first page as its more page and a topic's page read it: the bean that holds the
 * page, whether the hot list was asked for, or the error that replaced them.
 */
public class HallModDataEvent extends HallResult {
    private HallModBean hallModBean;
    private boolean hot;

    public HallModDataEvent(HallModBean hallModBean, boolean hot) {
        this.hallModBean = hallModBean;
        this.hot = hot;
    }

    public HallModDataEvent(String errMsg) {
        super(errMsg);
    }

    public HallModBean getHallModBean() {
        return hallModBean;
    }

    public boolean isHot() {
        return hot;
    }

    public String getErrorMsg() {
        return getErrMsg();
    }
}
