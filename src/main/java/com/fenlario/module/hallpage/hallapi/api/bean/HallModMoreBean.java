package com.fenlario.module.hallpage.hallapi.api.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import proto.hall.HallBeans;

/**
 * The next page of one mod's data, with the nav, sub nav and mod it belongs to.
 */
public class HallModMoreBean {
    private final int navId;
    private final int subNavId;
    private final int id;
    private final HallBeans.TagDetailResponse detail;

    public HallModMoreBean(int navId, int subNavId, int id, HallBeans.TagDetailResponse detail) {
        this.navId = navId;
        this.subNavId = subNavId;
        this.id = id;
        this.detail = detail;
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

    public HallBeans.TagDetailResponse getDetail() {
        return detail;
    }

    /** The page carries no module type of its own: its entries are read by their kind. */
    public int getModType() {
        return 0;
    }

    /** The page's entries: its trends. */
    public List<Object> getData() {
        return new ArrayList<>(Arrays.asList((Object[]) detail.trends));
    }
}
