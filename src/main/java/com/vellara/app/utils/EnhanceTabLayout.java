/*
 * Wraps a Material TabLayout in a FrameLayout and gives each tab a custom view with a title and an
 * indicator bar. Styling is read once from XML attributes during construction and kept in fields
 * that the selection listener reads later. addTab appends each tab's view to customViewList in the
 * order tabs are added, so a list index equals a tab position. setupWithViewPager links tab
 * selection to the pager in one direction: picking a tab moves the pager and restyles every tab
 * view, while page changes are not observed here.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * All four constructors go through initView, so attributes are read and the inner TabLayout exists
 * before any public method runs.
 */
public class EnhanceTabLayout extends FrameLayout {

    private TabLayout tabLayout;
    /**
     * Grows only through addTabView; index i holds the view of tab i, which the listener relies on
     * when it matches positions.
     */
    private List<View> customViewList;
    private List<String> tabTitles;

    private int indicatorColor, textColor;
    /**
     * An indicatorWidth of 0 keeps the indicator size from the item layout; textSize is held in
     * sp, not pixels.
     */
    private int indicatorHeight, indicatorWidth, textSize;
    private int tabMode;
    private int selectTextColor;

    public EnhanceTabLayout(Context context) {
        super(context);
        initView(context, null);

    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * attrs is null from the one-argument constructor, so every field then takes its fallback. The
     * indicator height falls back to 1 px and the text size, kept in sp, to 16.
     */
    private void readAttributes(Context cxt, AttributeSet attrs) {
        // Released by recycle at the end; each getter below returns its second argument when the
        // attribute is absent.
        TypedArray ta = cxt.obtainStyledAttributes(attrs, com.vellara.skin.R.styleable.EnhanceTabLayout);
        indicatorColor = ta.getColor(com.vellara.skin.R.styleable.EnhanceTabLayout_tabIndicatorColor, cxt.getResources().getColor(com.vellara.skin.R.color.colorAccent));
        textColor = ta.getColor(com.vellara.skin.R.styleable.EnhanceTabLayout_tabTextColor, ColorUtil.parseColor("#666666"));
        selectTextColor = ta.getColor(com.vellara.skin.R.styleable.EnhanceTabLayout_tabSelectTextColor, cxt.getResources().getColor(com.vellara.skin.R.color.color_575757));
        indicatorHeight = ta.getDimensionPixelSize(com.vellara.skin.R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        // The default 0 makes inflateTabItem leave both indicator width and height as the item
        // layout sets them, so indicatorHeight is then ignored.
        indicatorWidth = ta.getDimensionPixelSize(com.vellara.skin.R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        float scaledDensity = cxt.getResources().getDisplayMetrics().scaledDensity;
        // getDimension returns pixels, so dividing by scaledDensity converts back to sp: 14sp at
        // scaledDensity 3 is 42 px, and 42 / 3 rounds to 14.
        textSize = Math.round(ta.getDimension(com.vellara.skin.R.styleable.EnhanceTabLayout_tabTextSize, 16 * scaledDensity) / scaledDensity);
        tabMode = ta.getInt(com.vellara.skin.R.styleable.EnhanceTabLayout_tab_Mode, 1);
        ta.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        tabTitles = new ArrayList<>();
        customViewList = new ArrayList<>();
        // With attachToRoot true, inflate returns this view itself, so the lookup below searches
        // the newly added children.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = tabView.findViewById(R.id.enhance_tab_view);
        // TabLayout mode 1 is fixed and 0 is scrollable; any attribute value other than 1,
        // including 2, ends up scrollable.
        tabLayout.setTabMode(tabMode == 1 ? 1 : 0);
    }

    public List<View> getCustomViewList() {
        return customViewList;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * addTabView runs as an argument before the tab is added, so if isSelect triggers an already
     * registered listener, its restyle pass finds the new view.
     */
    public void addTab(String title, boolean isSelect) {
        tabLayout.addTab(tabLayout.newTab().setCustomView(addTabView(title)), isSelect);
    }

    private View addTabView(String title) {
        tabTitles.add(title);
        View addTabView = inflateTabItem(getContext(), title, indicatorWidth, indicatorHeight, textSize);
        customViewList.add(addTabView);
        return addTabView;
    }

    /**
     * Inflating without a parent drops the root's layout params but not a child's, so the
     * indicator's params can be edited; height is set only together with a positive width.
     */
    public static View inflateTabItem(Context context, String titile, int indicatorWidth, int indicatorHeight, int textSize) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView title = (TextView) itemView.findViewById(R.id.tab_item_text);
        if (indicatorWidth > 0) {
            View indicator = itemView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicator.setLayoutParams(layoutParams);
        }
        title.setTextSize(textSize);
        title.setText(titile);
        return itemView;
    }

    /**
     * Holds the layout through a WeakReference and the pager strongly; once the layout is
     * collected, selecting a tab still moves the pager but no restyling happens.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        private final WeakReference<EnhanceTabLayout> layoutRef;
        private final ViewPager viewPager;

        public ViewPagerTabListener(ViewPager viewPager, EnhanceTabLayout layout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(layout);
        }

        // tab selected: switch the page and restyle every custom tab view
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Runs before the null check, so the pager follows the tab even when the layout
            // reference is gone.
            viewPager.setCurrentItem(tab.getPosition());
            EnhanceTabLayout tabLayout = layoutRef.get();
            if (tabLayout == null) {
                return;
            }
            List<View> customViewList = tabLayout.getCustomViewList();
            if (customViewList == null || customViewList.size() == 0) {
                return;
            }
            for (int i = 0; i < customViewList.size(); i++) {
                View itemView = customViewList.get(i);
                // A null entry ends the whole pass, leaving the views after it with their previous
                // styling.
                if (itemView == null) {
                    return;
                }
                TextView title = itemView.findViewById(R.id.tab_item_text);
                View indicator = itemView.findViewById(R.id.tab_item_indicator);
                // Matches by index, so the i-th view must belong to the tab at position i.
                if (i == tab.getPosition()) {
                    title.setTextColor(tabLayout.selectTextColor);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    indicator.setBackgroundColor(tabLayout.indicatorColor);
                    // Only the selected indicator gets a color; the others become INVISIBLE rather
                    // than GONE, so they keep their space and titles do not shift.
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    title.setTextColor(tabLayout.textColor);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

}
