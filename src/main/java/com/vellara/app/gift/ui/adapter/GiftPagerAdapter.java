/*
 * ViewPager adapter over a list of pre-built page views: instantiateItem attaches the view at a
 * position and returns it as the page key, isViewFromObject matches by identity, and destroyItem
 * detaches it. A null list yields a count of 0.
 */
package com.vellara.app.gift.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class GiftPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<View> views;

    public GiftPagerAdapter(List<? extends View> views, Context context) {
        this.views = (List<View>) views;
        this.context = context;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        List<View> list = this.views;
        // Out-of-range positions are ignored, and removal errors are printed rather than thrown.
        if (position >= list.size()) {
            return;
        }
        try {
            list = this.views;
            container.removeView(list.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object instantiateItem(ViewGroup container, int position) {
        List<View> list = this.views;
        View view = list.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        List<View> list = this.views;
        return list != null ? list.size() : 0;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
