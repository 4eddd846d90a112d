/*
 * Methods the presenter calls to hand results and redraw requests to the fragment.
 */
package com.vellara.app.hall.rank.star;

import com.vellara.serviceapi.hall.bean.RankListReq;

public interface StarRankView {
    void showRankList(RankListReq rankListReq);

    void refreshAdapter();
}
