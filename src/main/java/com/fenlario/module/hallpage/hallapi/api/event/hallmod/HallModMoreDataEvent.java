package com.fenlario.module.hallpage.hallapi.api.event.hallmod;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

/**
 * A module's next page as its more page and a topic's page read it: the page, whether the hot
 * list was asked for, or the error that replaced them.
 */
public class HallModMoreDataEvent extends HallResult {
    private HallModMoreBean hallModMoreBean;
    private boolean hot;

    public HallModMoreDataEvent(HallModMoreBean hallModMoreBean, boolean hot) {
        this.hallModMoreBean = hallModMoreBean;
        this.hot = hot;
    }

    public HallModMoreDataEvent(String errMsg) {
        super(errMsg);
    }

    public HallModMoreBean getHallModMoreBean() {
        return hallModMoreBean;
    }

    public boolean isHot() {
        return hot;
    }

    public String getErrorMsg() {
        return getErrMsg();
    }
}
