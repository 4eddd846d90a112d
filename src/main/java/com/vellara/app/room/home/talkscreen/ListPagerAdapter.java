/*
 * Shows a fixed list of ready-made views as ViewPager pages. Each page's key object is the view
 * itself: it is added to the container when instantiated and removed when destroyed.
 */
package com.vellara.app.room.home.talkscreen;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ListPagerAdapter extends PagerAdapter
{
    final List<View> pages;
    
    ListPagerAdapter(final List<? extends View> pages) {
        super();
        // Keeps a reference to the caller's list rather than a copy, so the page count and order
        // come from that list.
        this.pages = (List<View>)pages;
    }
    
    @Override
    public int getCount() {
        return this.pages.size();
    }
    
    public boolean isViewFromObject(final View view, final Object o) {
        Intrinsics.checkParameterIsNotNull(view, "p0");
        Intrinsics.checkParameterIsNotNull(o, "p1");
        // A page matches its key only when equals holds, and instantiateItem returns the page view
        // as its own key.
        return Intrinsics.areEqual(view, o);
    }
    
    public void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        Intrinsics.checkParameterIsNotNull(o, "obj");
        viewGroup.removeView((View)o);
    }
    
    public Object instantiateItem(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        final View view = this.pages.get(n);
        viewGroup.addView(view);
        return view;
    }
}
