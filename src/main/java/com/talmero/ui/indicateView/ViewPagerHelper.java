/*
 * bind adds a listener that forwards each ViewPager callback unchanged to the indicator. Each call
 * adds another listener and none is removed here, so binding the same pair twice delivers every
 * event twice.
 */
package com.talmero.ui.indicateView;

import androidx.viewpager.widget.ViewPager;

/** Feeds a ViewPager's scroll events to a MagicIndicator. */
public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
