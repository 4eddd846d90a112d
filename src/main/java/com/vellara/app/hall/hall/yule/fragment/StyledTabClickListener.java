/*
 * Click listener that moves a ViewPager to the fixed page index given at construction;
 * StyledTabFactory attaches one to its type 3 clip titles.
 */
package com.vellara.app.hall.hall.yule.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class StyledTabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        this.pager.setCurrentItem(this.position);
    }

    StyledTabClickListener(ViewPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    final ViewPager pager;
    final int position;
}
