/*
 * Click handler that moves a ViewPager to the page index fixed when it was made;
 * DefaultHallTabStyle gives one to each tab title.
 */
package com.fenlario.module.hallpage.style;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class TabClickListener implements View.OnClickListener {
    final ViewPager viewPager;
    final int position;

    @Override
    public final void onClick(View view) {
        this.viewPager.setCurrentItem(this.position);

    }

    TabClickListener(ViewPager viewPager, int i) {
        this.viewPager = viewPager;
        this.position = i;
    }
}
