/*
 * Builds a three-page ViewPager and a MagicIndicator whose CommonNavigator makes one
 * ColorTitleView per page, and binds the two with ViewPagerHelper. It then checks the title
 * colours: the selected title is red and the others gray, each selection fires onSelected, and
 * mid-scroll the two neighbouring titles share one blended colour. The titles and selection events
 * are collected into lists as the navigator builds its views, so the assertions read the very
 * views the navigator made.
 */
package com.talmero.ui.indicateView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.NavigatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.PagerIndicator;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.navigator.common.title.TitleTextView;
import com.talmero.ui.indicateView.navigator.common.titles.ColorTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The tab strip of the hall and community pages: a pager drives which title is marked selected. */
@RunWith(RobolectricTestRunner.class)
public class MagicIndicatorTest {
    /**
     * Both adapters take their count from this array, so the pager has exactly as many pages as
     * there are titles.
     */
    private static final String[] TITLES = {"Hot", "New", "Near"};

    @Test
    public void thePagerSelectsItsTitleAndBlendsColoursWhileScrolling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ViewPager pager = new ViewPager(activity);
        // A minimal adapter in which each page is an empty View added to the container.
        // isViewFromObject compares by identity because instantiateItem returns the view itself.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        final List<String> selections = new ArrayList<>();
        final List<ColorTitleView> titles = new ArrayList<>();
        CommonNavigator navigator = new CommonNavigator(activity);
        // The navigator asks this adapter for one title per index, and each title is kept in
        // titles so its text colour can be read later.
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public TitleView getTitleView(Context context, int index) {
                ColorTitleView title = new ColorTitleView(context);
                title.setText(TITLES[index]);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.RED);
                title.setOnPagerTitleChangeListener(new TitleTextView.OnTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Only selections are logged and deselections are ignored. This lets the
                        // log below read +0 from the first layout and +2 from the jump.
                        selections.add("+" + index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }
                });
                titles.add(title);
                return title;
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                return new LinePagerIndicator(context);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        indicator.setNavigator(navigator);
        // bind connects the pager to the indicator, so later page changes recolour the titles.
        ViewPagerHelper.bind(indicator, pager);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        // Idling the main looper runs the layout and posted work that create the titles and mark
        // page 0 as selected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, titles.size());
        assertEquals(Color.RED, titles.get(0).getCurrentTextColor());

        // With smooth scrolling off, the pager jumps straight from page 0 to page 2, so title 1 is
        // never selected and no +1 is logged.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GRAY, titles.get(0).getCurrentTextColor());
        assertEquals(Color.RED, titles.get(2).getCurrentTextColor());
        assertEquals("[+0, +2]", selections.toString());

        // Half way from the second page to the third, both titles are between the two colours.
        indicator.onPageScrolled(1, 0.5f, 0);
        // onPageScrolled is called on the indicator directly, so the pager stays on page 2 while
        // titles 1 and 2 are blended. At offset 0.5, title 1 is halfway from red to gray and title
        // 2 halfway from gray to red, so both show the same colour.
        int half = titles.get(1).getCurrentTextColor();
        assertEquals(half, titles.get(2).getCurrentTextColor());
        assertNotEquals(Color.GRAY, half);
        assertNotEquals(Color.RED, half);
    }
}
