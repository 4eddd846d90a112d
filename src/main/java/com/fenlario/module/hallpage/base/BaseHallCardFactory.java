/*
 * Builds and drives one hall card. A factory subclass supplies the content adapter and the click,
 * refresh and footprint handling. The inner CardViewHolder inflates the common card layout, fills
 * its content, more and empty areas, and binds a HallModBean to them. The holder writes its state
 * back into the factory through mViewHolder, mHallModBean and mTabSimpleAdapter, so one factory
 * serves one current card. Event-bus subscriptions live on the holder, run only between onShown
 * and onHidden, and forward events to the factory's abstract hooks; on destroy the factory
 * releases its adapters and drops its view and context references.
 */
package com.fenlario.module.hallpage.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.hallapi.api.BaseHallViewHolder;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.BroadcastPushEvent;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult.ScrollStateEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.ModeRefreshEvent;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.PatchFollowEvent;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.RequestCollectionEvent;
import com.fenlario.module.hallpage.ui.home.card.HallCardHeader;
import com.fenlario.module.hallpage.ui.home.card.callback.HallCardCallback;
import com.fenlario.module.hallpage.ui.home.tab.adapter.TabSimpleAdapter;
import com.fenlario.module.hallpage.widget.HallCardEmptyView;
import com.fenlario.module.hallpage.widget.HallCareMoreView;
import com.vellara.service.bounty.api.event.BountyInfoEvent;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.LifecycleOwnerFinder;

import app.proto.ChairMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseHallCardFactory implements LifecycleObserver {

    public static final String TAG = "BaseHallCardFactory";

    /**
     * Latest holder built by this factory, set in the holder constructor after initContentView;
     * the mode refresh handler reaches the card's list through it.
     */
    public CardViewHolder mViewHolder;

    /**
     * Content adapter created lazily on the first bindContentData call and reused for every later
     * bean; destroyed in onDestroy.
     */
    protected BaseCardItemAdapter mAdapter;

    /**
     * Outer tab adapter handed in through CardViewHolder.bind; its items supply the style id of
     * the previous tab slot.
     */
    protected TabSimpleAdapter mTabSimpleAdapter;

    /**
     * Bean of the last bind; the refresh and mode event handlers compare against it, so bind must
     * run before onShown registers them.
     */
    protected HallModBean mHallModBean;

    protected HallCareMoreView mHallCareMoreView;

    protected HallCardEmptyView mHallCardEmptyView;

    //更多名称的颜色值
    protected int moreLabelNameColor = 0;

    protected Context context;

    protected Fragment fragment;

    /**
     * Kept only so onDestroy can remove this observer again.
     */
    private LifecycleOwner lifecycleOwner;

    public BaseHallCardFactory(Context context) {
        this.context = context;

        lifecycleOwner =  LifecycleOwnerFinder.instance.findLifecycleOwner(context);

        // With no owner found, onDestroy is never called by the lifecycle and nothing is released
        // automatically.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    public BaseHallCardFactory(Fragment fragment) {
        this.fragment = fragment;
        // getActivity returns null for a fragment not yet attached, so context can be null here.
        this.context = fragment.getActivity();

        lifecycleOwner =  LifecycleOwnerFinder.instance.findLifecycleOwner(fragment);

        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * Default supplies no adapter; a subclass overrides this or getAdapter(HallModBean), otherwise
     * the content list is left without one.
     */
    public BaseCardItemAdapter getAdapter() {
        return null;
    }


    /**
     * Each call inflates a fresh common card view without attaching it to parent; the holder
     * constructor does all per-card setup.
     */
    public RecyclerView.ViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_card_common, parent, false);
        return new CardViewHolder(itemView);
    }

    protected void bindMoreViewData(HallModBean hallModBean, CardViewHolder viewHolder) {
        if (mHallCareMoreView != null) {
            // Previous style id is set before bind so the more view has it when it binds this
            // bean.
            mHallCareMoreView.setPreviousStyleId(getPreviousStyleId(hallModBean));
            mHallCareMoreView.bind(hallModBean, viewHolder);
        }
    }

    /**
     * Releases the adapters first, then clears every view, context and fragment reference, and
     * finally stops observing the owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mViewHolder = null;
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        mAdapter = null;

        if (mTabSimpleAdapter != null) {
            mTabSimpleAdapter.release();
        }
        mTabSimpleAdapter = null;
        mHallCareMoreView = null;
        mHallCardEmptyView = null;
        context = null;
        fragment = null;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    /**
     * 上一组同模块的样式id
     */
    private int getPreviousStyleId(HallModBean hallModBean) {
        // Returns 0 with no tab adapter or for tab 0; for tabIndex 3 it reads items.get(2), so the
        // tab adapter must hold at least tabIndex items.
        if (mTabSimpleAdapter == null) {
            return 0;
        }
        int tabIndex = hallModBean.getTabIndex();
        if (tabIndex > 0) {
            return mTabSimpleAdapter.getItems().get(tabIndex - 1).getStyleId();
        }

        return 0;
    }

    /**
     * Only holders created afterwards pick it up, because initMoreView reads the color in the
     * holder constructor; 0 means the view keeps its own color.
     */
    public void setMoreLabelNameColor(int moreLabelNameColor) {
        this.moreLabelNameColor = moreLabelNameColor;
    }

    protected void initContentView(View itemView, CardViewHolder viewHolder) {
        viewHolder.recyclerView = itemView.findViewById(R.id.hall_card_rv);
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list; fixed size tells the list that adapter changes do not change its size.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setFocusableInTouchMode(false);
        viewHolder.recyclerView.setHasFixedSize(true);

        // Called before mViewHolder is set, so the hook gets the new list but cannot reach this
        // holder through that field yet.
        onRecyvlerAttach(viewHolder.recyclerView);
    }

    public abstract void onRecyvlerAttach(RecyclerView recyclerView);

    /**
     * Replaces any children of the container with a new empty view; any exception is only printed.
     */
    protected void initEmptyView(FrameLayout emptyViewContainer) {
        try {
            mHallCardEmptyView = new HallCardEmptyView(emptyViewContainer.getContext());
            emptyViewContainer.removeAllViews();
            emptyViewContainer.addView(mHallCardEmptyView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindEmptyViewData(HallModBean hallModBean, CardViewHolder viewHolder) {
        if (mHallCardEmptyView != null) {
            mHallCardEmptyView.bind(hallModBean, viewHolder);
        }
    }

    private void initMoreView(FrameLayout flContainer) {
        try {
            mHallCareMoreView = new HallCareMoreView(flContainer.getContext());
            // A zero color counts as unset.
            if (moreLabelNameColor != 0)
                mHallCareMoreView.setLabelNameColor(moreLabelNameColor);
            mHallCareMoreView.setMoreClickedListener(new HallCareMoreView.MoreClickedListener() {
                @Override
                public void onMoreClicked(HallModBean hallModBean) {
                    Logger.log(TAG, "doClickAction ----");
                    doClickAction(hallModBean);
                }
            });
            flContainer.removeAllViews();
            flContainer.addView(mHallCareMoreView);

            // Left padding makes up the gap between the default margin and this card's margin:
            // with the default getHorMargin it is 0, and a card whose margin is 4 below the
            // default gets 4; other paddings are kept.
            flContainer.setPadding(BaseCardItemAdapter.DEFAULT_HORIZONTAL_MARGIN - getHorMargin(), flContainer.getPaddingTop(),
                    flContainer.getPaddingRight(), flContainer.getPaddingBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindContentData(HallModBean hallModBean, CardViewHolder viewHolder) {
        // The adapter is attached only on the first bind, so getAdapter(HallModBean) sees just the
        // first bean; a null result is retried on the next bind, and later binds pass the new bean
        // to the same adapter.
        if (mAdapter == null) {
            mAdapter = getAdapter(hallModBean);
            viewHolder.recyclerView.setAdapter(mAdapter);
        }
        if (mAdapter != null)
            mAdapter.setHallModBean(hallModBean);


        // Quick button and background are applied on every bind so a recycled holder follows the
        // factory's current choice.
        viewHolder.quickBtnLayout.setVisibility(needQiuckBtn() ? View.VISIBLE : View.GONE);

        viewHolder.cardLayout.setBackgroundColor(getContanierBgColor());
    }

    public int getHorMargin() {
        return BaseCardItemAdapter.DEFAULT_HORIZONTAL_MARGIN;
    }

    protected int getContanierBgColor() {
        return BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.color_white);
    }

    protected int getContentLayoutRes() {
        return R.layout.hall_card_rv;
    }

    /**
     * Default ignores the bean and defers to getAdapter().
     */
    public BaseCardItemAdapter getAdapter(HallModBean hallModBean) {
        return getAdapter();
    }


    protected boolean needQiuckBtn() {
        return false;
    }

    protected int getOnekeyCollectionBgResId() {
        return com.vellara.skin.R.drawable.hall_recommed_onkey_btn_bg;
    }

    protected abstract void doClickAction(HallModBean hallModBean);

    protected abstract void doRequestRefresh(RequestCollectionEvent event);

    protected abstract void doClearFootPrint(FootPrintClearEvent event);

    protected abstract void doBroadcastPushRefresh(BroadcastPushEvent event);

    /**
     * current card use subAdapter or not
     */
    public boolean useSubAdapter() {
        return false;
    }

    /**
     * Read only when useSubAdapter returns true; BaseMultiAdapter adds both this list and
     * createSubAdapter's result, logging a null from either.
     */
    public List<DelegateAdapter.Adapter> createSubAdapters(HallModBean hallModBean) {
        return null;
    }

    public DelegateAdapter.Adapter createSubAdapter(HallModBean hallModBean){
        return null;
    }

    public void onViewVisible() {
    }

    public void onViewInVisible() {
    }

    protected void onUserVisble(int visibleItem) {

    }

    /**
     * receive headline msg
     */
    protected void doHeadLineRes(ChairMessages.GetBFHeadlineRsp getBFHeadlineRsp) {
    }

    protected void handleBountyInfoEvent(BountyInfoEvent event) {
    }

    public void startHallRvScroll() {
    }

    public void stopHallRvScroll() {
    }

    /**
     * Inner class, so it reads and writes the factory's fields directly.
     */
    public class CardViewHolder extends BaseHallViewHolder<HallModBean> implements HallCardCallback {

        public FrameLayout emptyViewContainer;

        public FrameLayout moreViewContainer;

        public RecyclerView recyclerView;

        public LinearLayout cardLayout;

        public LinearLayout bottomLayout;

        public RelativeLayout quickBtnLayout;

        public RelativeLayout contentLayout;

        public TextView quickCollectionTv;

        public View contentView;

        /**
         * True while the holder is not registered on the event bus; onShown and onHidden flip it
         * so repeated calls neither register nor unregister twice.
         */
        private boolean visible = true;

        public CardViewHolder(View itemView) {
            super(itemView);
            emptyViewContainer = itemView.findViewById(R.id.hall_card_emptyview_container);
            moreViewContainer = itemView.findViewById(R.id.flt_card_more_view_container);
            quickCollectionTv = itemView.findViewById(R.id.hall_card_quick_collection_tv);
            quickBtnLayout = itemView.findViewById(R.id.hall_card_quick_rl);

            cardLayout = itemView.findViewById(R.id.hall_card_ll);
            contentLayout = itemView.findViewById(R.id.hall_card_content_rl);
            bottomLayout = itemView.findViewById(R.id.hall_card_bottom_ll);

            // The background and content layout come from overridable factory methods, read once
            // per holder here.
            quickCollectionTv.setBackgroundResource(getOnekeyCollectionBgResId());
            // With a non-null root, inflate attaches the layout and returns that root, so
            // contentView is contentLayout itself; it is what bind registers with the tab adapter.
            contentView = LayoutInflater.from(itemView.getContext()).inflate(getContentLayoutRes(), contentLayout);

            // The content list is set up before mViewHolder is published, and the more view reads
            // moreLabelNameColor set on the factory earlier.
            initContentView(itemView, this);
            mViewHolder = this;
            initMoreView(moreViewContainer);
            initEmptyView(emptyViewContainer);

            // The header is added last, as the final child of the item view.
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).addView(new HallCardHeader(itemView.getContext()).build(this));
            }
        }

        /**
         * A non-null adapter must be a TabSimpleAdapter or the cast throws; it is stored before
         * bindMoreViewData because the previous style id is read from it.
         */
        public void bind(HallModBean bean, RecyclerView.Adapter adapter) {
            super.setData(bean);
            mHallModBean = bean;
            if (adapter != null) {
                mTabSimpleAdapter = (TabSimpleAdapter) adapter;
                mTabSimpleAdapter.registerView(contentView);
            }
            bindMoreViewData(bean, this);
            bindEmptyViewData(bean, this);
            bindContentData(bean, this);

        }

        @Override
        public void onShown() {
            // Registers and calls onViewVisible only on the first show after creation or after a
            // hide.
            if (!visible) {
                return;
            }
            CoreEventBus.register(this);

            onViewVisible();
            visible = false;
        }

        @Override
        public void onHidden() {
            if (visible) {
                return;
            }
            CoreEventBus.unregister(this);
            onViewInVisible();
            visible = true;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void ooModeRefreshEvent(ModeRefreshEvent event) {
            // Refreshes only when id, subId and type all match the bound bean, and goes through
            // mViewHolder, the factory's latest holder, which need not be this one.
            if (event.getId() == mHallModBean.getId() && event.getSubId() == mHallModBean.getSubId() && event.getType() == mHallModBean.getType()) {
                ((BaseCardItemAdapter) mViewHolder.recyclerView.getAdapter()).notifyDataSetChanged();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRuleCleanData(FootPrintClearEvent event) {
            doClearFootPrint(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPatchFollowEvent(PatchFollowEvent event) {
            // Any follow patch makes HallModApi refresh this card's id and subId, whatever the
            // event holds.
            ServiceLocator.getService(HallModApi.class).requestRefresh(mHallModBean.getId(), mHallModBean.getSubId());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBroadcastPushEvent(BroadcastPushEvent event) {
            doBroadcastPushRefresh(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBountyInfoEvent(BountyInfoEvent event) {
            handleBountyInfoEvent(event);
        }

        /**
         * receive headline msg
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetBFHeadlineResEvent(ChairMessages.GetBFHeadlineRsp rsp) {
            doHeadLineRes(rsp);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRequestCollection(RequestCollectionEvent event) {
            doRequestRefresh(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onHallRvScrollEvent(ScrollStateEvent event) {
            // Scroll state of the outer list becomes a start or stop call on the factory.
            if (!event.isScrolling())
                stopHallRvScroll();
            else
                startHallRvScroll();
        }
    }
}
