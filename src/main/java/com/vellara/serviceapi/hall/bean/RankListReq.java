package com.vellara.serviceapi.hall.bean;

import android.util.SparseArray;

/**
 * The rank lists of one rank type, by cycle (day, week, month, total).
 */
public class RankListReq {
    private int rankType;
    private SparseArray<RankItemBean> rankItemBeanArray;

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public SparseArray<RankItemBean> getRankItemBeanArray() {
        return rankItemBeanArray;
    }

    public void setRankItemBeanArray(SparseArray<RankItemBean> rankItemBeanArray) {
        this.rankItemBeanArray = rankItemBeanArray;
    }
}
