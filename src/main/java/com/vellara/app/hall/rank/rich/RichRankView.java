/*
 * Contract the presenter uses to push rank results and list redraws into the fragment.
 */
package com.vellara.app.hall.rank.rich;

import com.vellara.serviceapi.hall.bean.RankListReq;

public interface RichRankView {
    void showRankList(RankListReq rankListReq);

    void refreshAdapter();
}
