/*
 * View that the order rank presenter fills with rank data and asks to redraw.
 */
package com.vellara.app.hall.rank.order;

import com.vellara.serviceapi.hall.bean.RankListReq;

public interface RankOrderView {

    void setRankData(RankListReq rankData);
    void refresh();
}
