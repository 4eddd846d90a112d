package com.vellara.app.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter over a list of page items: each page's view is made by getItemView when the pager
 * asks for it, and removed again when the pager lets it go.
 */
public abstract class ViewListPagerAdapter<T> extends PagerAdapter {

    private final List<T> items;

    public ViewListPagerAdapter(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    public abstract View getItemView(T item, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(items.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
