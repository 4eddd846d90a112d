// Stand-in for Banner 1.4's OnBannerListener (a page was clicked).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
