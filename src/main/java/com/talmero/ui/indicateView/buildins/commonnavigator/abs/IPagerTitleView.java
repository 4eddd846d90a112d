package com.talmero.ui.indicateView.buildins.commonnavigator.abs;

/** One tab title; told when its page is selected, and how far the pager has scrolled to or from it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
