package com.vellara.app.widgets.banner.listener;

/** The banner's pager moved (as ViewPager2's page change callback reports it). */
public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
