package com.fenlario.module.hallpage.hallapi.api.event.hall;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;

/**
 * The hall navigation of a home type, or the error code and message that replaced it. The page
 * also posts one with only the navigation state: shown for an unrestricted tab, hidden otherwise.
 */
public class HallNavEvent extends HallResult {
    private HallBean hallBean;
    private int homeType;
    private int code;
    private boolean showNavigation;

    public HallNavEvent(HallBean hallBean, int homeType) {
        this.hallBean = hallBean;
        this.homeType = homeType;
    }

    public HallNavEvent(int code, String errMsg, int homeType) {
        super(errMsg);
        this.code = code;
        this.homeType = homeType;
    }

    public HallNavEvent(boolean showNavigation) {
        this.showNavigation = showNavigation;
    }

    public HallBean getHallBean() {
        return hallBean;
    }

    public int getHomeType() {
        return homeType;
    }

    public int getCode() {
        return code;
    }

    public boolean isShowNavigation() {
        return showNavigation;
    }
}
