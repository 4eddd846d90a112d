/*
 * Callbacks a more-content screen receives: first-page results, further pages with a has-more
 * flag, failures, end-of-data and refresh.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

public interface ICommunityMoreView {

    void showModeList(HallModBean modBean);

    void showModeMoreList(HallModBean modBean, boolean hasMore);

    void showModeListFail(String errorMsg);

    void noMoreData();

    void refreshData();
}
