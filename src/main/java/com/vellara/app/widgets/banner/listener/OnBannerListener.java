package com.vellara.app.widgets.banner.listener;

/** A banner item was tapped: its data and position. */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
