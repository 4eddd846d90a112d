package com.talmero.ui.indicateView;

/**
 * What MagicIndicator drives: the pager's scroll events, and the moment it is attached to or
 * detached from the indicator.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
