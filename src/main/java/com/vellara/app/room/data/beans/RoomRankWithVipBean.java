/*
 * Pairs a RankItem with a VipCardInfo; both are null until set.
 */
package com.vellara.app.room.data.beans;

import app.proto.ChairMessages.VipCardInfo;
import app.proto.CommonProtos.RankItem;

public class RoomRankWithVipBean {
    /**
     * Package-private, so code in this package can read the fields without going through the
     * accessors.
     */
    RankItem mRank;
    VipCardInfo mUserVipInfo;

    public RankItem getRank() {
        return mRank;
    }

    public void setRank(RankItem rank) {
        mRank = rank;
    }

    public VipCardInfo getUserVipInfo() {
        return mUserVipInfo;
    }

    public void setUserVipInfo(VipCardInfo userVipInfo) {
        mUserVipInfo = userVipInfo;
    }
}
