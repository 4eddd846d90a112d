/*
 * One ranking page: which cycle it covers, the caller's own entry in me, and the ordered entries
 * in ranks. Both can be null when unset.
 */
package com.vellara.serviceapi.hall.bean;

import com.dalvenix.core.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class RankItemBean {
    /**
     * These values are used for rankCycleType. Because an unset int is 0, a bean that never gets a
     * cycle type reads as RANK_CYCLE_TYPE_DAY.
     */
    public static final int RANK_CYCLE_TYPE_DAY = 0;
    public static final int RANK_CYCLE_TYPE_WEEK = 1;
    public static final int RANK_CYCLE_TYPE_MONTH = 2;
    public static final int RANK_CYCLE_TYPE_TOTAL = 3;
    private int rankCycleType;
    private RankBean me;
    private List<RankBean> ranks;

    public int getRankCycleType() {
        return rankCycleType;
    }

    public void setRankCycleType(int rankCycleType) {
        this.rankCycleType = rankCycleType;
    }

    public RankBean getMe() {
        return me;
    }

    public void setMe(RankBean me) {
        this.me = me;
    }

    public List<RankBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RankBean> ranks) {
        this.ranks = ranks;
    }


}
