package com.vellara.app.hall.banner.listener;

/** A tap on the banner's page at the position (0 the first image). */
public interface OnBannerListener {
    void onBannerClick(int position);
}
