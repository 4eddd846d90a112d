package com.vellara.app.shop.ui.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One page of the shop's pager (ShopPagerAdapter): the frame the pager holds and the content it
 * shows, set on the frame each time the page is attached.
 */
public class ShopPageItem {
    private final PageView pageView;
    private final View contentView;

    public ShopPageItem(View contentView) {
        this.pageView = new PageView(contentView.getContext());
        this.contentView = contentView;
    }

    public PageView getPageView() {
        return pageView;
    }

    public View getContentView() {
        return contentView;
    }

    /** The page's frame: shows the one content view it is given. */
    public static class PageView extends FrameLayout {
        public PageView(android.content.Context context) {
            super(context);
        }

        public void setView(View view) {
            removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }
}
