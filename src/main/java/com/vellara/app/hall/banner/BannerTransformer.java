package com.vellara.app.hall.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page animations a banner can take; DEFAULT slides the pages as the pager does.
 */
public final class BannerTransformer {
    public static final Class<? extends ViewPager.PageTransformer> DEFAULT = Default.class;

    private BannerTransformer() {
    }

    public static class Default implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
