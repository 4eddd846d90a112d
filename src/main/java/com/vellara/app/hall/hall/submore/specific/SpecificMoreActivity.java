/*
 * Shows either a collection grid or a footprint list of room items, chosen by specificType, with
 * pull-to-refresh and load-more paging. onCreate hands the type to the presenter and asks for a
 * first page. findView picks the title from the type, and setView picks the layout manager,
 * adapter and spacing from it. The presenter answers through showList, which replaces rows on
 * refresh, appends them on load-more and turns load-more off after a short page. Views are looked
 * up through a lazily built cache that maps view ids to views.
 */
package com.vellara.app.hall.hall.submore.specific;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.dalsarel.KerryApp;
import com.vellara.app.R;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRoom2PBigAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemListMyFootPrintAdapter;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

@Route(path = "/hall/SpecificMoreActivity")
public final class SpecificMoreActivity extends SplitSupportMVPActivity<SpecificMoreView, SpecificMorePresenter> implements SpecificMoreView {

    /**
     * Maps view ids to views; filled on demand by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Assigned in setView; showList checks it for null before use.
     */
    private BaseCardItemAdapter<?, proto.hall.HallBeans.RoomItem> adapter;

    // 1 shows the collection list, anything else the footprint list
    public Integer specificType = 1;

    @Override
    protected BasePresenter<?> createPresenter() {
        return this.newPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The type reaches the presenter only when mPresenter is non-null, and a null specificType
        // falls back to 1. The first load is requested either way.
        SpecificMorePresenter presenter = this.mPresenter;
        if (presenter != null) {
            Integer type = this.specificType;
            presenter.setSpecificType(type != null ? type : 1);
        }

        // Passing true marks this as a refresh, so showList replaces the rows rather than
        // appending.
        this.getPresenter().loadList(true);
    }

    @Override
    public void findView() {
        ImageView backButton = (ImageView) ((FragmentActivity) this).findViewById(R.id.btnBack);
        backButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpecificMoreActivity.this.onBackPressed();
            }
        }));
        View v = ((Activity) this).findViewById(R.id.txtTitle);
        TextView titleView = (TextView) v;
        CharSequence title;
        // Null or any value other than 1 gives the footprint title; for example, 2 shows
        // my_footprint.
        if (specificType == null || specificType != 1) {
            title = (CharSequence) this.getString(com.vellara.skin.R.string.my_footprint);
        } else {
            title = (CharSequence) this.getString(com.vellara.skin.R.string.my_collection);
        }
        titleView.setText(title);
    }

    @Override
    public void setView() {
        Integer type = this.specificType;
        // Type 1 gives a 2-column grid of collection cards with 10dp spacing. Any other value
        // gives a vertical list (orientation 1) of footprint cards with 12dp transparent
        // separators.
        if (type != null && type == 1) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager((Context) this, 2);
            SwipeRecyclerView view = (SwipeRecyclerView) _$_findCachedViewById(com.vellara.app.modules.hall.R.id.hall_care_more_rv);
            view.setLayoutManager(gridLayoutManager);
            this.adapter = (BaseCardItemAdapter) (new CardItemGridRoom2PBigAdapter((Context) this, com.vellara.app.modules.hall.R.layout.hall_card_item_room_collection_2p));
            GridSpacingItemDecoration gridDecoration = new GridSpacingItemDecoration(2, KerryApp.dip2px(10), false);
            ((SwipeRecyclerView) _$_findCachedViewById(com.vellara.app.modules.hall.R.id.hall_care_more_rv)).addItemDecoration(gridDecoration);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Context) this, 1, false);
            SwipeRecyclerView view = (SwipeRecyclerView) _$_findCachedViewById(com.vellara.app.modules.hall.R.id.hall_care_more_rv);
            view.setLayoutManager(linearLayoutManager);
            this.adapter = (BaseCardItemAdapter) (new CardItemListMyFootPrintAdapter((Context) this));
            SpaceItemDecoration spaceDecoration = new SpaceItemDecoration((Context) this, 1, DensityUtil.dp2px((Context) this, 12.0F), this.getResources().getColor(com.vellara.skin.R.color.transparent));
            ((SwipeRecyclerView) _$_findCachedViewById(com.vellara.app.modules.hall.R.id.hall_care_more_rv)).addItemDecoration(spaceDecoration);
        }

        ((SwipeRecyclerView) _$_findCachedViewById(com.vellara.app.modules.hall.R.id.hall_care_more_rv)).setItemViewCacheSize(0);
        SwipeRecyclerView view = (SwipeRecyclerView) _$_findCachedViewById(com.vellara.app.modules.hall.R.id.hall_care_more_rv);
        // The adapter is attached after the branch, so both layouts share this step.
        view.setAdapter(this.adapter);
        ((SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout)).setRefreshHeader(new RefreshHeaderView((Context) this));
        ((SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout)).setRefreshFooter(new RefreshFooterView((Context) this));
        SmartRefreshLayout view1 = (SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout);
        view1.setEnableRefresh(true);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        ((SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout)).setOnLoadMoreListener(new OnLoadMoreListener() {
            public final void onLoadMore(RefreshLayout layout) {
                // Passing false asks for the next page, which showList appends.
                SpecificMoreActivity.this.getPresenter().loadList(false);
            }
        });
        ((SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout)).setOnRefreshListener(new OnRefreshListener() {
            public final void onRefresh(RefreshLayout layout) {
                SmartRefreshLayout currentLayout = (SmartRefreshLayout) SpecificMoreActivity.this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout);
                // Load-more is switched back on because a short page in showList may have disabled
                // it.
                currentLayout.setEnableLoadMore(true);
                SpecificMoreActivity.this.getPresenter().loadList(true);
            }
        });
        ActivityStatusBar.setDrakStatusBar((Activity) this);
    }

    protected SpecificMorePresenter newPresenter() {
        return new SpecificMorePresenter();
    }

    protected int getContentViewId() {
        return com.vellara.app.modules.hall.R.layout.hall_card_more;
    }

    @Override
    public void showList(List<proto.hall.HallBeans.RoomItem> list, boolean refresh) {

        if (refresh) {
            // A refresh replaces every row and ends the refresh animation; a load-more appends and
            // ends the load-more animation.
            BaseCardItemAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.replaceAll(list);
            }

            ((SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout)).finishRefresh();
        } else {
            BaseCardItemAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.addAll(list);
            }

            ((SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout)).finishLoadMore();
        }

        // Less than a full page of 20 means there is nothing more to load
        if (list.isEmpty() || list.size() < 20) {
            // For example, a page of 20 keeps load-more on, while a page of 15 turns it off until
            // the next pull-to-refresh re-enables it.
            SmartRefreshLayout view = (SmartRefreshLayout) this._$_findCachedViewById(com.vellara.app.modules.hall.R.id.refreshLayout);
            view.setEnableLoadMore(false);
        }

    }

    /**
     * After clearing, the next lookup of each id calls findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * The map is created on first use. On a miss, findViewById runs and its result is stored even
     * when null; a stored null reads as a miss, so that lookup repeats next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = ((FragmentActivity) this).findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
