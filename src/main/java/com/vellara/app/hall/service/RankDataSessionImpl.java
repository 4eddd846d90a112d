/*
 * Keeps per-type rank state for later lookups: one map holds the rank list requests and beans, the
 * other holds raw RankData. Both maps are keyed by the integer rank type. A setter replaces any
 * earlier value for its type, and clear empties both maps.
 */
package com.vellara.app.hall.service;

import com.vellara.serviceapi.hall.bean.RankListReq;

import com.vellara.serviceapi.hall.api.RankDataSession;
import proto.nano.RankExt;

import java.util.WeakHashMap;

public final class RankDataSessionImpl implements RankDataSession {
    /**
     * Keys are held weakly, so a get can return null if the type was never set, after clear, or
     * once the map has dropped the entry.
     */
    private WeakHashMap<Integer, RankExt.RankData> rankDataMap = new WeakHashMap<>();
    private WeakHashMap<Integer, RankListReq> rankReqMap = new WeakHashMap<>();

    @Override
    public void setRankReq(int rankType, RankListReq req) {
        rankReqMap.put(rankType, req);
    }

    @Override
    public RankListReq getRankReq(int rankType) {
        return rankReqMap.get(rankType);
    }

    @Override
    public void setRankData(int type, RankExt.RankData rankData) {
        rankDataMap.put(type, rankData);
    }

    @Override
    public RankExt.RankData getRankData(int type) {
        return rankDataMap.get(type);
    }

    @Override
    public void clear() {
        rankReqMap.clear();
        // Clearing both maps drops beans and raw data together, so neither map keeps a type the
        // other has lost.
        rankDataMap.clear();
    }
}
