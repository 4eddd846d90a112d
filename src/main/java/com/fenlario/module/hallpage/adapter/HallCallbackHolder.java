/*
 * Base for hall cards whose body is a nested RecyclerView. create inflates the common card layout
 * and builds a CellHolder, which finds its views and inflates the subclass's content layout. It
 * then lets the subclass attach to the inner list and sets up a "more" header and an empty view.
 * bind pushes a HallModBean through the more, empty and content binders, and the content binder
 * lazily creates the subclass's adapter. While the card is shown, the holder is registered on the
 * event bus, and events are filtered to this card's ids or handed to abstract refresh hooks. The
 * adapter, more view, empty view and last holder are fields of this object, so every holder it
 * creates shares and overwrites them.
 */
package com.fenlario.module.hallpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.qualara.module.hallpage.hallimpl.R;
import com.fenlario.module.hallpage.hallapi.api.BaseHallViewHolder;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents;
import com.fenlario.module.hallpage.hallapi.api.result.HallResult;
import com.fenlario.module.hallpage.ui.home.tab.simple.TabSimpleAdapter;
import com.fenlario.module.hallpage.ui.home.widget.ListenerView;
import com.fenlario.module.hallpage.widget.CommonLabelView;
import com.fenlario.module.hallpage.widget.NoDataCardView;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:  大厅下的卡片基类
 */

public abstract class HallCallbackHolder {
    public static final String TAG = "BaseHallCardFactory";

    /**
     * Set from the CellHolder constructor, so it points at the most recently created holder.
     */
    public CellHolder mViewHolder; // sub recyclerview holder
    protected HallModBean mHallModBean; // 当前数据result

    protected HallCardAdapter mAdapter; // sub recyclerview 数据适配器
    protected CommonLabelView mHallCareMoreView;
    protected TabSimpleAdapter mTabSimpleAdapter;


    protected NoDataCardView mHallCardEmptyView;

    public HallCallbackHolder() {
        LogUtil.d("testest", " BaseHallCardFactory-----");
    }

    public RecyclerView.ViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hall_card_common, parent, false);

        return new CellHolder(itemView);
    }

    protected void bindMoreViewData(HallModBean data, CellHolder holder) {
        if (mHallCareMoreView != null) {
            // The previous card's style is set before bind, so the label can take it into account
            // while binding.
            mHallCareMoreView.setPreviousStyleId(getPreviousStyleId(data));
            mHallCareMoreView.bind(data, holder);
        }
    }

    /**
     * Call when the card is torn down: it releases the inner adapter and the tab adapter, then
     * drops view references. A later bind rebuilds the adapter, but the more and empty views stay
     * null until a new holder is created.
     */
    public void onDestroy() {
        // gc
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
    }

    protected void initContentView(View rootView, CellHolder holder) {
        // This id comes from the content layout, so it must run after that layout has been
        // inflated in the CellHolder constructor.
        holder.recyclerView = (RecyclerView) rootView.findViewById(R.id.hall_card_rv);
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setHasFixedSize(true);
        // Subclass hook for configuring the inner list, for example its layout manager, before any
        // adapter is set.
        onRecyvlerAttach(holder.recyclerView);
    }


    // 空view
    protected void initEmptyView(FrameLayout container) {
        try {
            mHallCardEmptyView = new NoDataCardView(container.getContext());
            // 每次初始化清空一下
            container.removeAllViews();
            container.addView(mHallCardEmptyView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindEmptyViewData(HallModBean data, CellHolder holder) {
        if (mHallCardEmptyView != null) {
            mHallCardEmptyView.bind(data, holder);
        }

    }

    // 更多view
    private void initMoreView(FrameLayout container) {
        try {
            mHallCareMoreView = new CommonLabelView(container.getContext());
            mHallCareMoreView.setMoreClickedListener(new CommonLabelView.OnMoreClickListener() {
                @Override
                public void onMoreClicked(HallModBean data) {
                    LogUtil.d(TAG, "doClickAction ----");
                    doClickAction(data);
                }
            });
            // 每次初始化清空一下
            container.removeAllViews();
            container.addView(mHallCareMoreView);
            // The left padding is the default margin minus this card's margin, so it is 0 unless
            // getHorMargin is overridden. A card with a smaller margin gets the difference back as
            // padding.
            container.setPadding(HallCardAdapter.DEFAULT_HORIZONTAL_MARGIN - getHorMargin(),
                    container.getPaddingTop(), container.getPaddingRight(), container.getPaddingBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void bindContentData(HallModBean data, CellHolder holder) {
        // The adapter is created once per factory and reused for later binds; if getAdapter
        // returns null, no item update is made.
        if (mAdapter == null) {
            mAdapter = getAdapter(holder.recyclerView.getContext());
            holder.recyclerView.setAdapter(mAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setHallModBean(data);
        }
        // The quick-collect row and the background colour come from overridable hooks, so
        // subclasses decide them on every bind.
        holder.quickLayout.setVisibility(needQiuckBtn() ? View.VISIBLE : View.GONE);
        holder.cardLayout.setBackgroundColor(getContanierBgColor());
    }


    protected abstract void doClickAction(HallModBean data);

    protected boolean needQiuckBtn() {
        return false;
    }

    protected abstract void doClearFootPrint(FootPrintClearEvent bean);

    /**
     * 刷新
     */
    protected abstract void doRequestRefresh(HallEvents.RequestCollectionEvent event);

    protected abstract void doBroadcastPushRefresh(HallEvents.BroadcastPushEvent event);

    /**
     * Holder for one card. Its constructor order matters: views are found first, then the content
     * is inflated and the inner list wired, and only then are the more and empty views created.
     */
    public class CellHolder extends BaseHallViewHolder<HallModBean> implements ListenerView.AttachListener {
        public RecyclerView recyclerView;                   // 横滑列表
        public LinearLayout cardLayout;
        public RelativeLayout contentContainer;             // 横滑+更多 的容器
        public View contentView;
        public FrameLayout emptyContainer;                  // 空提示列表
        public TextView collectionText;                     // 一键收藏按钮
        public RelativeLayout quickLayout;                  // 一键收藏按钮 的容器
        public FrameLayout moreContainer;                   // 更多列表
        public LinearLayout bottomLayout;

        /**
         * Starts true so the first onBind registers for events; the pair of guards keeps
         * registration and the visible and invisible hooks balanced.
         */
        private boolean hidden = true;

        public CellHolder(View itemView) {
            super(itemView);

            emptyContainer = (FrameLayout) itemView.findViewById(R.id.hall_card_emptyview_container);
            moreContainer = (FrameLayout) itemView.findViewById(R.id.flt_card_more_view_container);
            collectionText = (TextView) itemView.findViewById(R.id.hall_card_quick_collection_tv);
            quickLayout = (RelativeLayout) itemView.findViewById(R.id.hall_card_quick_rl);
            cardLayout = (LinearLayout) itemView.findViewById(R.id.hall_card_ll);
            contentContainer = (RelativeLayout) itemView.findViewById(R.id.hall_card_content_rl);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.hall_card_bottom_ll);
            collectionText.setBackgroundResource(getOnekeyCollectionBgResId());

            // The two-argument inflate with a non-null root attaches the layout and returns the
            // root, so contentView is contentContainer itself.
            contentView = LayoutInflater.from(itemView.getContext()).inflate(getContentLayoutRes(), contentContainer);
            initContentView(itemView, this);

            // Publishing the holder before the more and empty views are built lets later code
            // reach it through the outer field.
            mViewHolder = this;

            initMoreView(moreContainer);
            initEmptyView(emptyContainer);

            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).addView(new ListenerView(itemView.getContext()).addListener(this));
            }
        }

        /**
         * The parent adapter must be a TabSimpleAdapter, because the cast fails otherwise. It is
         * kept so getPreviousStyleId can look at the neighbouring item.
         */
        public void bind(HallModBean item, RecyclerView.Adapter parentAdapter) {
            super.setData(item);
            mHallModBean = item;
            if (parentAdapter != null) {
                mTabSimpleAdapter = (TabSimpleAdapter) parentAdapter;
                mTabSimpleAdapter.setView(contentView);
            }
            // Binding runs in the order more, empty, content. Content comes last because it may
            // create the adapter on the first bind.
            bindMoreViewData(item, this);
            bindEmptyViewData(item, this);
            bindContentData(item, this);
        }

        @Override
        public void onBind() {
            if (!hidden) {
                return;
            }
            EventBus.register(this);
            onViewVisible();
            hidden = false;
        }

        @Override
        public void onRecycle() {
            if (hidden) {
                return;
            }
            EventBus.unregister(this);
            onViewInVisible();
            hidden = true;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRuleModelData(HallEvents.RuleModelEvent event) {
            // 过滤掉不是当前的事件
            if (event.getHallId() != mHallModBean.getHallId() ||
                    event.getModeId() != mHallModBean.getModeId() ||
                    event.getTabId() != mHallModBean.getTabId() ||
                    event.getBean() == null) {
                return;
            }

            // An empty result marks the bean state as -1 and returns, so the inner list keeps
            // showing its earlier items.
            if (event.getBean().getList().size() == 0) {
                LogUtil.w(TAG, "onRuleModelData(), event.getHallModeBean().getList().size() == 0");
                mHallModBean.setState(-1);
                return;
            }
            if (event.isSuccess()) {
                // The adapter is read from the list rather than mAdapter, so a null result just
                // skips the update.
                HallCardAdapter adapter = (HallCardAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.updateAll(event.getBean().getList());
                }
            }
        }

        // 清除最近访问
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRuleCleanData(FootPrintClearEvent bean) {
            HallCallbackHolder.this.doClearFootPrint(bean);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPatchFollowEvent(HallEvents.PatchFollowEvent event) {
            // No id filter is applied: every PatchFollowEvent asks the hall service to refresh
            // this card's hall and mode.
            ServiceLocator.get(HallPageApi.class)
                    .requestRefresh(mHallModBean.getHallId(), mHallModBean.getModeId());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBroadcastPushEvent(HallEvents.BroadcastPushEvent event) {
            HallCallbackHolder.this.doBroadcastPushRefresh(event);
        }


        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onRequestCollection(HallEvents.RequestCollectionEvent event) {
            HallCallbackHolder.this.doRequestRefresh(event);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onHallRvScrollEvent(HallResult.ScrollStateEvent event) {
            // The scroll state of the hall list maps onto the start and stop hooks, which do
            // nothing by default.
            if (!event.isScrolling()) {
                stopHallRvScroll();
            } else {
                startHallRvScroll();
            }
        }

    }


    /**
     * Defaults for cards that add vlayout sub-adapters; this base reports none and returns null.
     */
    public boolean useSubAdapter() {
        return false;
    }


    public DelegateAdapter.Adapter createSubAdapter(Context cxt, HallModBean data) {
        return null;
    }


    public List<DelegateAdapter.Adapter> createSubAdapters(Context cxt, HallModBean data) {
        return null;
    }

    public abstract HallCardAdapter getAdapter(Context context);

    /**
     * 卡片中横向外边距
     */
    protected int getHorMargin() {
        return HallCardAdapter.DEFAULT_HORIZONTAL_MARGIN;
    }

    protected int getContanierBgColor() {
        // The default background is the skin's white, read through the application's resources.
        return BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.color_white);
    }

    protected int getContentLayoutRes() {
        // Override to supply a different body layout; the layout must still contain hall_card_rv,
        // because initContentView looks it up.
        return R.layout.hall_card_rv;
    }

    protected int getOnekeyCollectionBgResId() {
        return com.vellara.skin.R.drawable.hall_recommed_onkey_btn_bg;
    }

    public abstract void onRecyvlerAttach(RecyclerView recyclerView);

    protected void onUserVisble(int from) {

    }

    /**
     * Returns 0 when no tab adapter has been set or the card is first. Otherwise it returns the
     * style of the item just before this one, so an index of 3 reads the style at position 2.
     */
    private int getPreviousStyleId(HallModBean item) {

        int styleId = 0;
        if (mTabSimpleAdapter == null) {
            return styleId;
        }
        int index = item.getIndex();
        if (index <= 0) {
            return styleId;
        }
        index -= 1;
        styleId = mTabSimpleAdapter.getItems().get(index).getStyleId();
        return styleId;
    }

    public void onViewVisible() {
    }

    public void onViewInVisible() {
    }


    public void startHallRvScroll() {
    }

    public void stopHallRvScroll() {
    }
}
