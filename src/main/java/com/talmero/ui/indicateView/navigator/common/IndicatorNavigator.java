/*
 * Builds a row of title views with an indicator layer beneath them from a CommonNavigatorAdapter,
 * and keeps both in step with a ViewPager's callbacks. init rebuilds the whole view tree when the
 * navigator is attached, when the adapter's data changes, or when the adapter is swapped while
 * attached. onLayout then measures every title into positionDataList and hands that list to the
 * indicator. The three page callbacks drive the titles, the indicator and the scrolling. In adjust
 * mode the titles share the width by weight and there is no scroll view; otherwise the row scrolls
 * so the chosen title's centre sits at scrollPivotX of the visible width.
 */
package com.talmero.ui.indicateView.navigator.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.FragmentContainerHelper;
import com.talmero.ui.indicateView.NavigatorInterface;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.common.navigator.model.IndicatorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The usual navigator: a row of titles from its adapter, scrolling sideways unless in adjust mode
 * (titles share the width), with the adapter's indicator under them. The selected title is told
 * so, the titles around the scroll position are told how far the pager is between them, and the
 * row scrolls to keep the selected title at the pivot.
 */
public class IndicatorNavigator extends FrameLayout implements NavigatorInterface {
    /**
     * Null in adjust mode; every scrolling step checks it before use.
     */
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    /**
     * When true, the row tracks the pager's offset continuously in onPageScrolled; when false, it
     * smooth-scrolls once for each selection in onPageSelected.
     */
    private boolean followTouch = true;
    /**
     * The fraction of the visible width where the target title's centre lands: 0.5 centres it, and
     * 0 puts it at the left edge.
     */
    private float scrollPivotX = 0.5f;
    private int titleSpace;
    /**
     * Set only between onAttachToMagicIndicator and onDetachFromMagicIndicator; setAdapter
     * rebuilds right away only while this is true.
     */
    private boolean attached;
    /**
     * The last page reported selected; init clamps it into the title range and onLayout replays
     * it.
     */
    private int currentIndex;
    /**
     * Reset to -1 on every rebuild, so the next onPageSelected marks every new title, even for the
     * same page as before.
     */
    private int selectedIndex = -1;
    /**
     * onLayout replays the selection only while this is idle, so a relayout during a drag does not
     * snap the titles back.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * The bounds of each title from the last layout, in child order; the indicator receives this
     * list through setDataList.
     */
    private final List<IndicatorItem> positionDataList = new ArrayList<>();

    /**
     * Registered on the current adapter; a data change rebuilds the row whether or not the
     * navigator is attached.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public IndicatorNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The same adapter again needs no re-registering and no rebuild.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        // Takes effect only at the next init; the current tree keeps its mode until then.
        this.adjustMode = adjustMode;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** Pixels between neighbouring titles. */
    public void setTitleSpace(int titleSpace) {
        this.titleSpace = titleSpace;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return indicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // Out-of-range indices give null instead of throwing; the cast relies on init adding only
        // title views.
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private void init() {
        // Drops the old tree and selection, so the rebuilt titles receive onSelected after the
        // next layout.
        removeAllViews();
        selectedIndex = -1;
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(getContext());
        FrameLayout content = new FrameLayout(getContext());
        // Added before the titles so the indicator draws beneath them.
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // Stretches a row narrower than the screen to the full width.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Only title views that are also Views are added to the row.
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    // A width of 0 plus a weight splits the row's width in proportion to
                    // getTitleWeight.
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    lp.weight = adapter.getTitleWeight(getContext(), i);
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // The gap goes before every title except the first, so n titles have n-1 gaps.
                if (i > 0) {
                    lp.leftMargin = titleSpace;
                }
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the remembered page inside the new range: page 7 with 3 titles becomes 2, and with
        // 0 titles max(0, -1) gives 0.
        currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        preparePositionData();
        if (indicator != null) {
            indicator.setDataList(positionDataList);
        }
        // Replaying the current page at offset 0 aligns the titles, indicator and scroll with the
        // fresh positions; the empty check skips a row with no titles.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE && !positionDataList.isEmpty()) {
            onPageSelected(currentIndex);
            onPageScrolled(currentIndex, 0f, 0);
        }
    }

    private void preparePositionData() {
        positionDataList.clear();
        Rect textBounds = new Rect();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            IndicatorItem data = new IndicatorItem();
            data.left = title.getLeft();
            data.top = title.getTop();
            data.right = title.getRight();
            data.bottom = title.getBottom();
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                String s = String.valueOf(text.getText());
                text.getPaint().getTextBounds(s, 0, s.length(), textBounds);
                // Centres the measured text inside the title's box: a 200 px title with 80 px of
                // text gets contentLeft = left + 60.
                data.contentLeft = data.left + (data.width() - textBounds.width()) / 2;
                data.contentRight = data.contentLeft + textBounds.width();
                data.contentTop = data.top + (data.height() - textBounds.height()) / 2;
                data.contentBottom = data.contentTop + textBounds.height();
            } else {
                // Titles that are not TextViews count their whole box as content.
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null || titleContainer == null) {
            return;
        }
        if (indicator != null) {
            indicator.updateScroll(position, positionOffset, positionOffsetPixels);
        }
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            // Between pages 2 and 3 at offset 0.3, title 2 leaves with 0.3, title 3 enters with
            // 0.3, and every other title gets onLeave with 1, fully left.
            if (i == position) {
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (scrollView != null && followTouch && !positionDataList.isEmpty()) {
            IndicatorItem current = FragmentContainerHelper.getItemAt(positionDataList, position);
            IndicatorItem next = FragmentContainerHelper.getItemAt(positionDataList, position + 1);
            // Moves between aligning the current title and the next one to the pivot: centres 100
            // and 300, width 400, pivot 0.5 and offset 0.25 give from -100, to 100 and a scroll of
            // -50.
            float from = current.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
            float to = next.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
            scrollView.scrollTo((int) (from + (to - from) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        // The current index and the indicator update even when the same page repeats; only the
        // pass over the titles is skipped.
        currentIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (titleContainer == null || selectedIndex == position) {
            return;
        }
        selectedIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                getPagerTitleView(i).onSelected(i, count);
            } else {
                getPagerTitleView(i).onDeselected(i, count);
            }
        }
        // With followTouch on, onPageScrolled has already moved the row, so this smooth scroll
        // runs only when it is off.
        if (scrollView != null && !followTouch && position < positionDataList.size()) {
            IndicatorItem current = positionDataList.get(position);
            scrollView.smoothScrollTo((int) (current.horizontalCenter() - scrollView.getWidth() * scrollPivotX), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Stored for onLayout, which replays the selection only when the pager is idle.
        scrollState = state;
        if (indicator != null) {
            indicator.onScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Each attach rebuilds, picking up the adjust mode and title space set since the last
        // build.
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // Only stops setAdapter from rebuilding; the adapter's observer stays registered.
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        // A notice that reaches the observer rebuilds the row through init.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
