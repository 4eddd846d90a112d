/*
 * Fragment-side callback set with the same five methods as ICommunityMoreView: results, paging,
 * failures, end-of-data and refresh requests.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

public interface ITrendTagDetailFragment
{
    void showModeList(HallModBean modBean);

    void showModeMoreList(HallModBean modBean, boolean hasMore);

    void showModeListFail(String errorMsg);

    void noMoreData();

    void refreshData();
}
