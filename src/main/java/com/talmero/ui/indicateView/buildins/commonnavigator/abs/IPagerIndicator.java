package com.talmero.ui.indicateView.buildins.commonnavigator.abs;

import com.talmero.ui.indicateView.common.navigator.model.IndicatorItem;

import java.util.List;

/** The mark under the tab titles; it follows the pager's scrolling over the titles' positions. */
public interface IPagerIndicator {
    void updateScroll(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onScrollStateChanged(int state);

    void setDataList(List<IndicatorItem> dataList);
}
