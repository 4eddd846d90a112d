/*
 * Shows one gift category as horizontal pages of eight gifts in a four-column grid, with dot
 * indicators and an empty-state view. The presenter pushes lists through setGifts or refreshGifts.
 * Both copy the list into gifts, rebuild every page RecyclerView in rebuildPages, then reselect
 * the previously chosen gift (or the first one) and post a selection event. Bag and time-limit
 * changes either remove entries and rebuild, or only notify the changed item. When the first gift
 * has id 8, the fragment queries flower state and runs a countdown whose ticks update the first
 * item view of the first page.
 */
package com.vellara.app.gift.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.gift.R;
import com.vellara.app.gift.service.GiftServiceEvents;
import com.vellara.app.gift.ui.GiftItemView;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.app.widgets.view.CountDownTimer2;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import app.proto.ChairMessages;
import proto.model.HallModels;

import java.util.ArrayList;
import java.util.List;

public class GiftDisplayFragment extends MvpFragment<GiftPanelView, GiftNormalDisplayPresenter>
        implements GiftPanelView, CountDownTimer2.CountDownListener {

    /**
     * Read from the arguments in onAttach, defaulting to 0; sent with every selection event and
     * returned by getClassifyId.
     */
    private int classifyId;
    private String classifyName;
    private GiftPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TextView noDataText;
    private LinearLayout noDataLayout;

    private LinearLayout indicatorLayout;

    private IGiftService giftService;

    /**
     * Full list across all pages; pages are built from subList slices of it, and every path that
     * changes it calls rebuildPages afterwards.
     */
    private List<GiftsBean> gifts = new ArrayList<>();

    /**
     * Lets setGifts send the flower query only on its first call; it is set even when that first
     * list is empty.
     */
    private boolean hasQueried;

    private CountDownTimer2 countDownTimer;

    private int pageCount = 0;
    /**
     * Eight items fill two rows of the four-column grid used for each page.
     */
    private int pageSize = 8;

    /**
     * Last page chosen by swiping, recorded in selectIndicator and restored by rebuildPages when
     * still in range.
     */
    private int currentPage = 0;

    /**
     * One RecyclerView per page, in page order; rebuilt from scratch each time the gift list
     * changes.
     */
    private List<View> pageViews = new ArrayList<>();

    @Override
    protected GiftNormalDisplayPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The argument keys must match the ones read back in onAttach.
     */
    public static GiftDisplayFragment newInstance(int classifyId, String className) {
        Bundle args = new Bundle();
        args.putInt("ARG_CLASSIFY_ID", classifyId);
        args.putString("ARG_CLASSIFY_NAME", className);
        GiftDisplayFragment fragment = new GiftDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (this.getArguments() != null) {
            this.classifyId = this.getArguments().getInt("ARG_CLASSIFY_ID", 0);
            this.classifyName = this.getArguments().getString("ARG_CLASSIFY_NAME", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes sure a presenter exists and has this view attached before the base class builds
        // the view.
        if (mPresenter == null) {
            LogUtil.info("GiftNormalDisplayFragment", "the mPresenter is null,maybe not!");
            mPresenter = newPresenter();
        }
        if (getPresenter().getView() == null) {
            getPresenter().attachView(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected GiftNormalDisplayPresenter newPresenter() {
        return new GiftNormalDisplayPresenter();
    }

    public int getContentViewId() {
        return R.layout.gift_display_view;
    }

    public void initBefore() {
        // Cached for the flower queries in setGifts and applyGifts.
        giftService = ServiceLocator.getService(IGiftService.class);
    }

    @Override
    public void findView() {
        this.noDataText = (TextView) this.findViewById(R.id.tv_no_data);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        viewPager = (ViewPager) findViewById(R.id.gift_display_viewpager);
    }

    @Override
    public void setListener() {
        this.noDataText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-state text asks the gift service to load the gift
                // configuration again.
                ServiceLocator.getService(IGiftService.class).reqGiftConfig();
            }
        });
    }

    @Override
    public void setView() {
        // The presenter's first list came in onCreateView, before the views were found: a tab
        // selected again showed an empty page. It is read again now that they are.
        getPresenter().onRefreshGiftView(null);
    }

    @Override
    public void refreshGifts(List<GiftsBean> list) {
        applyGifts(list);
    }

    @Override
    public void setGifts(List<GiftsBean> list) {
        // Both views must already be found; a list delivered earlier is dropped here and fetched
        // again in setView.
        if (viewPager == null || indicatorLayout == null) {
            return;
        }
        if (list != null && list.size() != 0) {
            setNoDataVisible(false);

            viewPager.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);
            gifts.clear();
            gifts.addAll(list);
            rebuildPages();
            selectInitialGift();

        } else {
            setNoDataVisible(true);
            viewPager.setVisibility(View.GONE);
        }
        // Because hasQueried is set even for an empty list, a later non-empty list arriving here
        // never triggers the query.
        if (!hasQueried && hasFlower()) {
            giftService.queryFlower();
        }
        hasQueried = true;
    }

    @Override
    public void showFlower(ChairMessages.Flower g) {
        // Only the first item view of the first page is updated: its amount when its flag is 8,
        // and its progress while count is below maxCount.
        if (pagerAdapter == null) {
            return;
        }
        GiftItemView itemView = getCurrentItemView();
        if (itemView == null) {
            return;
        }
        if (itemView.getFlag() == 8) {
            itemView.setGiftAmountNum((int) g.count);
        }
        if (g.count < g.maxCount) {
            itemView.setProgress(g.countdown);
        }
    }

    @Override
    public void updateGiftItem(GiftsBean giftsBean) {
        // In the bag tab, a gift whose bag count reaches 0 is removed and all pages are rebuilt
        // instead of refreshing one item.
        if (ServiceLocator.getService(IBagService.class).getBagItemNum(giftsBean.getGiftId()) == 0
                && getPresenter().isBagTabClassify()) {
            gifts.remove(giftsBean);
            rebuildPages();
            selectInitialGift();
            return;
        }

        //Refresh the item of this gift
        for (View pageView : pageViews) {
            GiftAdapter2 giftAdapter = (GiftAdapter2) ((RecyclerView) pageView).getAdapter();
            List<GiftsBean> giftsBeans = giftAdapter.getDataList();
            for (int i = 0; i < giftsBeans.size(); i++) {
                if (giftsBeans.get(i).getGiftId() == giftsBean.getGiftId()) {
                    // Stops at the first match, so only one position on one page is refreshed.
                    giftAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void refreshLimitTimeGifts() {
        // Expired entries are collected and the pages rebuilt once after the loop instead of once
        // per entry.
        boolean notifyDataChanged = false;
        long currentTime = System.currentTimeMillis();

        for (View pageViews : pageViews) {
            com.vellara.app.gift.ui.adapter.GiftAdapter2 giftAdapter = (GiftAdapter2) ((RecyclerView) pageViews).getAdapter();
            List<GiftsBean> giftsBeans = giftAdapter.getDataList();
            for (int i = 0; i < giftsBeans.size(); i++) {
                final int limitTimeId = giftsBeans.get(i).getLimitTimeId();
                if (limitTimeId > 0) {
                    app.proto.CommonProtos.TimeLimitBagItem giftEntry = ServiceLocator.getService(IBagService.class)
                            .getTimeLimitBagItem(giftsBeans.get(i).getLimitTimeId());

                    //check the time limit gift if is expired
                    if (giftEntry == null || currentTime > giftEntry.expireTime * 1000L || giftEntry.count <= 0) {
                        gifts.remove(giftsBeans.get(i));
                        notifyDataChanged = true;
                    } else {
                        giftAdapter.notifyItemChanged(i);
                    }
                }
            }
        }

        if (notifyDataChanged) {
            rebuildPages();
            selectInitialGift();
        }
    }

    @Override
    public void startFlowerCountdown(long millis) {
        // The argument is multiplied by 1000 and ticks every 1000, so a value of 30 gives the
        // timer 30000 with one-second ticks.
        countDownTimer = new CountDownTimer2(millis * 1000, 1000, this);
        countDownTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the selection on resume so the selection event is posted again for this
        // category.
        selectInitialGift();
    }

    @Override
    public void onFlowerFull() {
        // Also called from onCountdownFinish and onDestroyView, so the timer is cancelled before
        // the fragment's views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void updateCountdownText(int i, int millis) {
        GiftItemView currentItem = getCurrentItemView();
        if (currentItem == null) {
            return;
        }

        // Progress is only shown when the first item carries flag 8.
        if (currentItem.getFlag() != 8) {
            return;
        }
        currentItem.setProgress(millis);
    }

    /**
     * The first item view of the first page
     */
    private GiftItemView getCurrentItemView() {
        // getChildAt returns the first laid-out child, so this is null until the first page has
        // children.
        if (pagerAdapter == null || pageViews.isEmpty()) {
            return null;
        }
        View view = pageViews.get(0);
        return (GiftItemView) ((RecyclerView) view).getChildAt(0);
    }

    @Override
    public void onCountdownFinish(int i) {
        LogUtil.debug("GiftNormalDisplayFragment", "onTimerFinish");
        // After the countdown ends the timer is dropped and flower state is queried again, which
        // may start a new countdown.
        onFlowerFull();

        ServiceLocator.getService(IGiftService.class).queryFlower();
    }


    /**
     * apply gifts
     */
    private void applyGifts(List<GiftsBean> giftsBeans) {
        // Unlike setGifts, this does not check indicatorLayout; rebuildPages still passes it to
        // buildIndicator.
        if (viewPager == null) {
            return;
        }
        if (giftsBeans == null || giftsBeans.size() == 0) {
            setNoDataVisible(true);
            viewPager.setVisibility(View.GONE);
            return;
        }
        setNoDataVisible(false);
        viewPager.setVisibility(View.VISIBLE);
        gifts.clear();
        gifts.addAll(giftsBeans);
        rebuildPages();
        selectInitialGift();
        if (hasFlower()) {
            giftService.queryFlower();
        }
    }

    /**
     * rebuild page
     */
    private void rebuildPages() {
        if (viewPager == null) {
            return;
        }
        pageViews.clear();
        // Rounds up: 17 gifts give ceil(2.125) = 3 pages holding slices 0–7, 8–15 and 16–16.
        pageCount = (int) Math.ceil(gifts.size() * 1.0 / pageSize);
        for (int i = 0; i < pageCount; i++) {
            //gift display view
            RecyclerView rv = new RecyclerView(getContext());
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Vertical scrolling is disabled so each page stays a fixed grid and swipes go to the
            // ViewPager.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            GiftAdapter2 adapter = new GiftAdapter2();
            // Full pages take pageSize items; the last page takes whatever remains.
            if (gifts.size() > (i + 1) * pageSize) {
                adapter.setItems(gifts.subList(i * pageSize, pageSize * (i + 1)));
            } else {
                adapter.setItems(gifts.subList(i * pageSize, gifts.size()));
            }

            adapter.setOnItemClickListener(itemClickListener);
            rv.setAdapter(adapter);
            rv.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dp2px(12.0F), DisplayUtil.dp2px(9.0F), true));
            pageViews.add(rv);
        }
        pagerAdapter = new GiftPagerAdapter(pageViews, getContext());
        viewPager.setAdapter(pagerAdapter);
        buildIndicator(indicatorLayout, pageCount);
        // set page change listener
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectIndicator(indicatorLayout, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Restores the last swiped page only if it still exists; if the list shrank, the new
        // adapter starts on page 0.
        if (currentPage != 0 && currentPage <= pagerAdapter.getCount() - 1) {
            viewPager.setCurrentItem(currentPage);
        }
    }

    /**
     * gift panel view item click listener
     */
    private com.vellara.app.widgets.adapter.BaseRecyclerAdapter.OnItemClickListener itemClickListener = new com.vellara.app.widgets.adapter.BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(Object data, int position, View view) {
            GiftsBean giftInfoBean = (GiftsBean) data;
            // Tapping the gift that is already selected, with the same limit-time id, neither
            // reselects nor reports a click.
            if (giftInfoBean.getGiftId() == selectedGiftId && giftInfoBean.getLimitTimeId() == selectedLimitTimeId) {
                return;
            }
            selectGift(giftInfoBean);
            getPresenter().reportGiftClick(giftInfoBean, classifyName, position);
        }
    };

    /**
     * Together these two identify the selection; 0 means nothing has been chosen yet.
     */
    private long selectedGiftId = 0;
    private int selectedLimitTimeId = 0;

    /**
     * select the gift item
     *
     * @param giftInfoBean
     */
    private void selectGift(GiftsBean giftInfoBean) {
        selectedGiftId = giftInfoBean.getGiftId();
        selectedLimitTimeId = giftInfoBean.getLimitTimeId();
        // Every page adapter gets the new selection so the highlight moves even across pages.
        for (View pageView : pageViews) {
            GiftAdapter2 giftAdapter = (GiftAdapter2) ((RecyclerView) pageView).getAdapter();
            if (giftAdapter != null) {
                giftAdapter.setSelectedGiftId(selectedGiftId);
                giftAdapter.setSelectedLimitTimeId(giftInfoBean.getLimitTimeId());
                giftAdapter.notifyDataSetChanged();
            }

        }
        // Posts the selected gift with this category's id.
        EventBus.post(new GiftServiceEvents.SetSelectGiftEvent(classifyId, giftInfoBean));

    }


    private void setNoDataVisible(boolean visible) {
        if (noDataLayout != null && noDataText != null) {
            // The bag tab shows the whole empty layout; other tabs show only the retry text, and
            // hiding clears both.
            if (visible) {
                if (getPresenter().isBagTabClassify()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
            } else {
                noDataText.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }

    private void selectInitialGift() {
        LogUtil.info("GiftNormalDisplayFragment", "initSelectGift");
        if (gifts.size() == 0) {
            return;
        }
        GiftsBean giftsBean = null;
        // If the remembered gift (id and limit-time id) is no longer present, or none was chosen,
        // the first gift is selected.
        if (selectedGiftId != 0) {
            for (GiftsBean giftInfo : gifts) {
                if (giftInfo.getGiftId() == selectedGiftId && giftInfo.getLimitTimeId() == selectedLimitTimeId) {
                    giftsBean = giftInfo;
                    break;
                }
            }
        } else {
            giftsBean = gifts.get(0);
        }
        if (giftsBean == null) {
            giftsBean = gifts.get(0);
        }
        selectGift(giftsBean);
    }

    @Override
    public void onPanelVisibilityChanged(int visibility) {
        LogUtil.debugf("GiftNormalDisplayFragment", "onVisibilityChanged visibility=%d", visibility);
        // Reloads gift data only once the view and presenter exist.
        if (viewPager != null && mPresenter != null) {
            getPresenter().refreshGiftData();
        }

    }

    @Override
    public int getClassifyId() {
        return classifyId;
    }

    @Override
    public boolean hasFlower() {
        // A flower exists only when the first gift in the list has gift id 8.
        return viewPager != null && !gifts.isEmpty()
                && gifts.get(0) != null
                && gifts.get(0).getGiftId() == 8;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onFlowerFull();
    }

    //创建指示器
    private void buildIndicator(LinearLayout linearLayout, int count) {
        try {
            linearLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // count is the page count: 3 pages give itemCount 2 and three dots, where the first two
        // get a right margin; 1 page or none hides the row.
        int itemCount = count - 1;
        if (itemCount <= 0) {
            linearLayout.setVisibility(View.GONE);
            return;
        }

        linearLayout.setVisibility(View.VISIBLE);

        // The first dot starts selected, matching the ViewPager's first page after setAdapter.
        for (int i = 0; i <= itemCount; i++) {

            View view = new View(getContext());
            if (i == 0) {
                view.setSelected(true);
            }
            view.setBackgroundResource(com.vellara.skin.R.drawable.gift_indicator_cicle_bg);
            int width = getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.gift_indicator_w);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            if (i != itemCount) {
                layoutParams.rightMargin = getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.gift_indicator_w);
            }
            linearLayout.addView(view, layoutParams);
        }
    }

    //通过指定某一位置选中某个指示器
    private void selectIndicator(LinearLayout linearLayout, int position) {
        int itemCount = linearLayout.getChildCount() - 1;
        //记录当前的页码
        currentPage = position;
        // Selects only the dot at the new position, and the recorded currentPage is what
        // rebuildPages restores.
        for (int i = 0; i <= itemCount; i++) {
            linearLayout.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Returns false, and the three methods below likewise report no back drawing, no container id
     * and no in-memory caching.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isCanBackDrawView() {
        return false;
    }

    public int getContainerViewId() {
        return 0;
    }

    public boolean needCacheInMemory() {
        return false;
    }
}
