/*
 * Callbacks the gift rank presenter uses to fill the list or open one gift.
 */
package com.vellara.app.hall.rank.gift;

import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankListReq;

public interface GiftRankView {

    void showRankIntoSecondLevel(RankBean rankBean);

    void showRankList(RankListReq rankListReq);
}
