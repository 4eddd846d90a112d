/*
 * Shows a list of RoomFunctionBean entries as a paged grid, five items per ViewPager page, with a
 * row of dot indicators under the pager. Setting data through setMData, or the MvpView calling
 * setView, rebuilds every page: populatePages splits the list into page layouts held in
 * pagerItems, setupIndicator rebuilds the dots, and the inline PagerAdapter serves pagerItems to
 * the pager. The page-change listener keeps currentPage and the highlighted dot in step, and each
 * item's click hands its bean to the registered OnItemClickListener. View lookups by id go through
 * a small cache map.
 */
package com.vellara.app.room.home.toolboxpopup.function;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalsarel.DisplayUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomFunctionBean;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.skin.R.drawable;
import com.dalvenix.core.ui.mvp.MvpView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RoomFunctionView extends MvpView<Object, RoomFunctionPresenter> {
    /**
     * Items per page; it also divides the screen width to size each item.
     */
    private final int columnCount;
    /**
     * Index of the page last shown, used to move the indicator highlight; setupIndicator resets it
     * to 0 when it falls outside the new page count.
     */
    private int currentPage;
    /**
     * Backing list; it is null until set, and while null populatePages builds nothing.
     */
    private List<RoomFunctionBean> data;
    private OnItemClickListener onItemClickListener;
    private final PagerAdapter pagerAdapter;
    /**
     * One horizontal LinearLayout per page, in page order; the adapter reads its count and page
     * views straight from this list, so the list must be rebuilt before the adapter is notified.
     */
    private final ArrayList<LinearLayout> pagerItems;
    /**
     * Every inflated item view is appended here as pages are built.
     */
    private final ArrayList<View> itemViews = new ArrayList<>();
    /**
     * One dot per page, in the same order as pagerItems; it stays empty when there is at most one
     * page.
     */
    private final ArrayList<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Lazily created map from a view id to the View found for it.
     */
    private HashMap viewCache;

    @Override
    protected RoomFunctionPresenter createPresenter() {
        return newPresenter();
    }

    public RoomFunctionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        this.pagerItems = new ArrayList();
        this.columnCount = 5;
        this.pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(object, "object");
                return Intrinsics.areEqual(view, object);
            }

            @Override
            public int getCount() {
                return RoomFunctionView.this.pagerItems.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Intrinsics.checkParameterIsNotNull(container, "container");
                container.addView((View) RoomFunctionView.this.pagerItems.get(position));
                Object item = RoomFunctionView.this.pagerItems.get(position);
                Intrinsics.checkExpressionValueIsNotNull(item, "mPagerItems[position]");
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Intrinsics.checkParameterIsNotNull(container, "container");
                Intrinsics.checkParameterIsNotNull(object, "object");
                try {
                    container.removeView((View) object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int getItemPosition(Object object) {
                Intrinsics.checkParameterIsNotNull(object, "object");
                // Forces the pager to rebuild every page on notifyDataSetChanged
                return POSITION_NONE;
            }
        };
    }

    /**
     * Returns the list last passed to setMData, or null if none was passed.
     */
    public final List<RoomFunctionBean> getMData() {
        return this.data;
    }

    /**
     * Stores the list and immediately rebuilds every page and the indicator row from it.
     */
    public final void setMData(List<RoomFunctionBean> data) {
        this.data = data;
        populatePages();
    }

    protected RoomFunctionPresenter newPresenter() {
        return new RoomFunctionPresenter();
    }

    public int getContentViewId() {
        return R.layout.room_function_view;
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one; null is rejected by the
     * parameter check.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void setListener() {
    }

    protected void findView() {
    }

    @Override
    protected void setView() {
        // Builds pages from any data already set before the adapter is attached, so the pager's
        // first pass sees the full page list; with no data yet this does nothing.
        this.populatePages();
        ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R.id.vp_function);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_function");
        viewPager.setAdapter(this.pagerAdapter);
        ((ViewPager) this._$_findCachedViewById(R.id.vp_function)).addOnPageChangeListener((ViewPager.OnPageChangeListener) (new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears the previously selected dot and highlights the new one, then records the
                // new page so the next change knows which dot to clear.
                RoomFunctionView.this.updateIndicator(RoomFunctionView.this.currentPage, position);
                RoomFunctionView.this.currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }));
    }

    /**
     * Swaps the two dots' drawables. With zero or one page there are no dots and nothing changes;
     * otherwise both positions must be below the dot count.
     */
    private final void updateIndicator(int lastPosition, int currentPosition) {
        if (!this.indicatorViews.isEmpty()) {
            this.indicatorViews.get(lastPosition).setBackgroundResource(drawable.room_tools_circle_unselect);
            this.indicatorViews.get(currentPosition).setBackgroundResource(drawable.room_tools_circle_select);
        }
    }

    /**
     * Inflates count item views for data entries offset through offset + count - 1 and adds them
     * to the page in order. For example, the third page of a 12-item list gets count 2 and offset
     * 10, so it shows entries 10 and 11.
     */
    private final void addPageItems(LinearLayout linearLayout, int count, final int offset) {
        for (int i = 0; i < count; ++i) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            final int index = i;
            // Inflated against the page layout but not attached; it is added only after it is
            // fully configured.
            final View view = inflater.inflate(R.layout.room_funtion_item, (ViewGroup) linearLayout, false);
            int position = i + offset;
            ((ImageView) view.findViewById(R.id.iv_function)).setBackgroundResource(this.data.get(position).getDrawableRes());
            View titleView = view.findViewById(R.id.tv_function_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "view.findViewById<TextVi…>(R.id.tv_function_title)");
            ((TextView) titleView).setText((CharSequence) this.getResources().getString(this.data.get(position).getTitle()));
            GradientButton unreadBadge = (GradientButton) view.findViewById(R.id.gb_function_unread);
            Intrinsics.checkExpressionValueIsNotNull(unreadBadge, "view.findViewById<Gradie…(R.id.gb_function_unread)");
            // When the bean has no unread flag, the unread badge is removed from layout entirely,
            // not just hidden.
            unreadBadge.setVisibility(((RoomFunctionBean) this.data.get(position)).isShowUnread() ? View.VISIBLE : View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // Each item is a fifth of the screen width, e.g. 1080 / 5 = 216 px, with wrap-content
            // height.
            view.setLayoutParams((ViewGroup.LayoutParams) new LinearLayout.LayoutParams(DensityUtils.getScreenWidth() / this.columnCount, LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    // Reads the listener and the data list at click time, so the bean passed is
                    // entry offset + index of whatever list is current then; with no listener set,
                    // the click does nothing.
                    OnItemClickListener listener = RoomFunctionView.this.onItemClickListener;
                    if (listener != null) {
                        listener.onItemClick(RoomFunctionView.this.getMData().get(offset + index));
                    }
                }
            }));
            this.itemViews.add(view);
            linearLayout.addView(view);
        }

    }

    /**
     * Rebuilds one dot per page for count pages; with count 0 or 1 the row is hidden and
     * indicatorViews stays empty. Any exception while building is printed and ignored.
     */
    private final void setupIndicator(int count) {
        try {
            this.indicatorViews.clear();
            // A page index past the new page count is reset so the highlight lands on the first
            // dot; for example, currentPage 2 with only 2 pages becomes 0.
            if (this.currentPage >= count) {
                this.currentPage = 0;
            }
            ((LinearLayout) this._$_findCachedViewById(R.id.ll_indicator)).removeAllViews();
            if (count > 1) {
                LinearLayout indicatorLayout = (LinearLayout) this._$_findCachedViewById(R.id.ll_indicator);
                Intrinsics.checkExpressionValueIsNotNull(indicatorLayout, "ll_indicator");
                indicatorLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < count; ++i) {
                    ImageView indicator = new ImageView(this.getContext());
                    // Each dot is 6 dp square with 3 dp on each side, so neighbouring dots sit 6
                    // dp apart.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(6.0F), DisplayUtil.dp2px(6.0F));
                    params.setMargins(DisplayUtil.dp2px(3.0F), 0, DisplayUtil.dp2px(3.0F), 0);
                    indicator.setLayoutParams((ViewGroup.LayoutParams) params);
                    // The dot at currentPage is drawn selected and every other dot unselected;
                    // when currentPage is 0 the else branch selects dot 0, which gives the same
                    // result.
                    if (this.currentPage != 0 && this.currentPage < count) {
                        if (this.currentPage == i) {
                            indicator.setBackgroundResource(drawable.room_tools_circle_select);
                        } else {
                            indicator.setBackgroundResource(drawable.room_tools_circle_unselect);
                        }
                    } else if (i == 0) {
                        indicator.setBackgroundResource(drawable.room_tools_circle_select);
                    } else {
                        indicator.setBackgroundResource(drawable.room_tools_circle_unselect);
                    }

                    this.indicatorViews.add(indicator);
                    ((LinearLayout) this._$_findCachedViewById(R.id.ll_indicator)).addView((View) indicator);
                }
            } else {
                LinearLayout indicatorLayout = (LinearLayout) this._$_findCachedViewById(R.id.ll_indicator);
                Intrinsics.checkExpressionValueIsNotNull(indicatorLayout, "ll_indicator");
                indicatorLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the pager and pagerItems, then builds ceil(size / columnCount) pages. With 12 items,
     * 12 / 5 gives 2 full pages and 12 % 5 = 2 adds one more, so there are 3 pages: pages 0 and 1
     * get 5 items at offsets 0 and 5, and the last gets 12 - 2 * 5 = 2 items at offset 10. With 10
     * items the remainder is 0, so there are exactly 2 pages. A null list leaves everything
     * unchanged.
     */
    @SuppressLint({"WrongConstant"})
    private final void populatePages() {
        List<RoomFunctionBean> items = this.data;
        if (items != null) {
            try {
                ((ViewPager) this._$_findCachedViewById(R.id.vp_function)).removeAllViews();
                this.pagerItems.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int fullPages = items.size() / this.columnCount;
            int extraPage = items.size() % this.columnCount > 0 ? 1 : 0;
            int pageCount = fullPages + extraPage;
            // Called before the pages are added; it also resets currentPage if the list has
            // shrunk.
            this.setupIndicator(pageCount);

            for (int page = 0; page < pageCount; ++page) {
                LinearLayout pageLayout = this.getLinearLayout();
                int count;
                if (page < pageCount - 1) {
                    count = this.columnCount;
                    this.addPageItems(pageLayout, count, count * page);
                } else {
                    // The last page holds whatever is left over
                    count = items.size() - page * this.columnCount;
                    this.addPageItems(pageLayout, count, this.columnCount * page);
                }

                this.pagerItems.add(pageLayout);
            }

            // An empty list yields no pages, so one empty layout is added and the pager still has
            // a single blank page to show.
            if (this.pagerItems.isEmpty()) {
                this.pagerItems.add(this.getLinearLayout());
            }

            this.pagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Creates an empty page row: horizontal, full width, content height, with its children centred
     * vertically.
     */
    private final LinearLayout getLinearLayout() {
        LinearLayout layout = new LinearLayout(this.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Looks up each id once and caches the result. A null result is stored too, but since get then
     * returns null, findViewById runs again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Receives the RoomFunctionBean of the tapped item.
     */
    public interface OnItemClickListener {
        void onItemClick(RoomFunctionBean bean);
    }
}
