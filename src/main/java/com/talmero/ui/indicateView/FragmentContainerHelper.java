package com.talmero.ui.indicateView;

import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.common.navigator.model.IndicatorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives MagicIndicators from code where no ViewPager does (tabs that swap fragments or views):
 * a selected index is told to each attached indicator as a settled page change.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> magicIndicators = new ArrayList<>();
    private int lastSelectedIndex = -1;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        magicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : magicIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }

    /**
     * The tab at index, or, past either end of the list, one imagined beside the end tab at the
     * same width, so that an indicator can slide out to it.
     */
    public static IndicatorItem getItemAt(List<IndicatorItem> items, int index) {
        if (index >= 0 && index <= items.size() - 1) {
            return items.get(index);
        }
        IndicatorItem result = new IndicatorItem();
        IndicatorItem reference;
        int offset;
        if (index < 0) {
            offset = index;
            reference = items.get(0);
        } else {
            offset = index - items.size() + 1;
            reference = items.get(items.size() - 1);
        }
        result.left = reference.left + offset * reference.width();
        result.top = reference.top;
        result.right = reference.right + offset * reference.width();
        result.bottom = reference.bottom;
        result.contentLeft = reference.contentLeft + offset * reference.width();
        result.contentTop = reference.contentTop;
        result.contentRight = reference.contentRight + offset * reference.width();
        result.contentBottom = reference.contentBottom;
        return result;
    }
}
