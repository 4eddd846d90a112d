package com.fenlario.module.hallpage.hallapi.api.bean;

import plugin_pb.nano.PhomeExt.NavItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the mods of a nav and sub nav, and where the next page starts.
 */
public class HallTab {
    private int navId;
    private int subNavId;
    private int cursor;
    private int pageSize;
    private boolean loadMore;
    private final List<HallModBean> mods = new ArrayList<>();

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public int getSubNavId() {
        return subNavId;
    }

    public void setSubNavId(int subNavId) {
        this.subNavId = subNavId;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public List<HallModBean> getMods() {
        return mods;
    }

    /**
     * Replaces the mods with one bean per item, each under this tab's nav and sub nav.
     */
    public void setMods(NavItemBean[] items) {
        mods.clear();
        for (int i = 0; i < items.length; i++) {
            HallModBean bean = new HallModBean(navId, i, "", "", items[i]);
            bean.setSubNavId(subNavId);
            mods.add(bean);
        }
    }
}
