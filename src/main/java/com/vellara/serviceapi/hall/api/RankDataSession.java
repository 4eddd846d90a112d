package com.vellara.serviceapi.hall.api;

import com.vellara.serviceapi.hall.bean.RankListReq;
import proto.nano.RankExt;

/**
 * The rank lists loaded in this session, by rank type.
 */
public interface RankDataSession {
    void setRankReq(int rankType, RankListReq req);
    RankListReq getRankReq(int rankType);
    void setRankData(int type, RankExt.RankData rankData);
    RankExt.RankData getRankData(int type);
    void clear();
}
