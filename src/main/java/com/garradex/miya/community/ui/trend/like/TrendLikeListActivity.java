/*
 * Shows the users who liked one trend as a list with pull-to-refresh and load-more. ARouter opens
 * it at the route below and fills mTrendId from the intent, and createPresenter hands that id to
 * TrendLikeListPresenter. findView binds the views, setView builds the adapter and the refresh
 * layout, and setListener sends pull-down to reloadLikeData and pull-up to loadMoreLikeData on the
 * presenter. The ITrendLikeListView callbacks then replace or append rows and turn load-more on or
 * off, so the layout's load-more state tracks whether another page may exist.
 */
package com.garradex.miya.community.ui.trend.like;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.R;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.im.decoration.DividerDecorationFactory;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;

import kotlin.jvm.internal.Intrinsics;
import proto.community.CommunityMsgProto;

/**
 * The route path is how ARouter finds this screen; callers pass the trend id as the "trendId" long
 * extra.
 */
@Route(path = "/ui/trend/TrendLikeListActivity")
public final class TrendLikeListActivity extends SplitSupportMVPActivity<ITrendLikeListView, TrendLikeListPresenter> implements ITrendLikeListView {
    @BindView(R.id.trend_like_srl)
    public SmartRefreshLayout mLikeSrl;
    @BindView(R.id.trend_like_rv)
    public RecyclerView mLikeRv;
    @BindView(com.vellara.app.R.id.txtTitle)
    public TextView mTitleTv;
    @BindView(com.vellara.app.R.id.btnBack)
    public View btnBack;
    /**
     * Created in setView; the getter throws until then.
     */
    public TrendLikeAdapter mAdapter;
    /**
     * Trend whose likes are listed; filled from the "trendId" extra, and 0 if that extra was never
     * given.
     */
    public long mTrendId;

    public final SmartRefreshLayout getMLikeSrl() {
        SmartRefreshLayout mLikeSrl = this.mLikeSrl;
        if (mLikeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        return mLikeSrl;
    }

    public final void setMLikeSrl(SmartRefreshLayout mLikeSrl) {
        this.mLikeSrl = mLikeSrl;
    }

    public final RecyclerView getMLikeRv() {
        RecyclerView mLikeRv = this.mLikeRv;
        if (mLikeRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }

        return mLikeRv;
    }

    public final void setMLikeRv(RecyclerView mLikeRv) {
        this.mLikeRv = mLikeRv;
    }

    public final TextView getMTitleTv() {
        TextView mTitleTv = this.mTitleTv;
        if (mTitleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }

        return mTitleTv;
    }

    public final void setMTitleTv(TextView mTitleTv) {
        this.mTitleTv = mTitleTv;
    }

    public final TrendLikeAdapter getMAdapter() {
        TrendLikeAdapter mAdapter = this.mAdapter;
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        return mAdapter;
    }

    public final void setMAdapter(TrendLikeAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Reads mTrendId as it is at this moment, so the extra must already be injected or the
     * presenter is built for trend 0.
     */
    @Override
    protected TrendLikeListPresenter createPresenter() {
        return new TrendLikeListPresenter(this.mTrendId);
    }

    protected int getContentViewId() {
        return R.layout.community_activity_trend_like;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        ButterKnife.bind((Activity) this);
    }

    @Override
    public void setView() {
        TextView titleTv = this.mTitleTv;
        if (titleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }

        // The title shows the trend-like-details string in the default typeface and COLOR_T1.
        titleTv.setText((CharSequence) this.getString(com.vellara.skin.R.string.trend_like_details));
        titleTv = this.mTitleTv;
        if (titleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }

        titleTv.setTypeface(Typeface.DEFAULT);
        titleTv = this.mTitleTv;
        if (titleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }

        titleTv.setTextColor(ContextCompat.getColor((Context) this, com.vellara.skin.R.color.COLOR_T1));
        // The adapter must exist before it is set on the RecyclerView below; loadMoreFinish and
        // refreshView also reach it through mAdapter.
        this.mAdapter = new TrendLikeAdapter();
        RecyclerView likeRv = this.mLikeRv;
        if (likeRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the rows are not
        // reversed.
        likeRv.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this, 1, false)));
        likeRv = this.mLikeRv;
        if (likeRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }

        // Rows are separated by a divider in color #F2F2F2; the trailing 1 is passed to the
        // factory as it stands.
        likeRv.addItemDecoration(DividerDecorationFactory.create((Context) this, ColorUtil.parseColor("#F2F2F2"), 1));
        likeRv = this.mLikeRv;
        if (likeRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeRv");
        }

        TrendLikeAdapter adapter = this.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        likeRv.setAdapter((RecyclerView.Adapter) adapter);
        SmartRefreshLayout likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        // The header is set to show the last refresh time.
        likeSrl.setRefreshHeader((RefreshHeader) (new RefreshHeaderView((Context) this).setEnableLastTime(true)));
        likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        likeSrl.setRefreshFooter((RefreshFooter) (new RefreshFooterView((Context) this)));
        likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        // Load-more starts enabled; loadMoreFinish and loadMoreAll turn it off, and refreshView
        // turns it back on.
        likeSrl.setEnableLoadMore(true);
        likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        // The 0.3 value sets the footer trigger rate that the refresh layout uses for load-more.
        likeSrl.setFooterTriggerRate(0.3F);
    }

    /**
     * Both overrides call super first, so the simple listener's own handling still runs before the
     * presenter is asked for data.
     */
    @Override
    public void setListener() {
        SmartRefreshLayout likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        likeSrl.setOnMultiPurposeListener((OnMultiPurposeListener) (new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                TrendLikeListActivity.this.getPresenter().reloadLikeData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                TrendLikeListActivity.this.getPresenter().loadMoreLikeData();
            }
        }));
    }

    public final View getBtnBack() {
        View btnBack = this.btnBack;
        if (btnBack == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnBack");
        }

        return btnBack;
    }

    public final void setBtnBack(View btnBack) {
        this.btnBack = btnBack;
    }

    /**
     * Has no view ids of its own; the binding class wires the back button's debounced click to
     * this method.
     */
    @OnClick
    public final void onBack() {
        this.onBackPressed();
    }

    /**
     * finishLoadMore runs first in every case, so the footer spinner stops. A non-empty page is
     * appended. A null or empty page means there are no more likes, so load-more stays off until
     * refreshView turns it back on. Example: a page of 20 likes is appended, while 0 likes ends
     * paging.
     */
    @Override
    public void loadMoreFinish(CommunityMsgProto.TrendLike[] likes) {
        SmartRefreshLayout likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        likeSrl.finishLoadMore();
        if (likes != null && likes.length != 0) {
            TrendLikeAdapter adapter = this.mAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            }

            adapter.appendItems(kotlin.collections.ArraysKt.toMutableList(likes));
        } else {
            likeSrl = this.mLikeSrl;
            if (likeSrl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
            }

            likeSrl.setEnableLoadMore(false);
        }

    }

    /**
     * Replaces all rows with the new page and passes a null array on as a null list. It then ends
     * the pull-down spinner and re-enables load-more, since a fresh first page may have more pages
     * behind it.
     */
    @Override
    public void refreshView(CommunityMsgProto.TrendLike[] likes) {
        TrendLikeAdapter adapter = this.mAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        adapter.setItems(likes != null ? kotlin.collections.ArraysKt.toMutableList(likes) : null);
        SmartRefreshLayout likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        likeSrl.finishRefresh();
        likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        likeSrl.setEnableLoadMore(true);
    }

    /**
     * Only turns off further load-more; unlike loadMoreFinish it neither appends rows nor calls
     * finishLoadMore.
     */
    @Override
    public void loadMoreAll() {
        SmartRefreshLayout likeSrl = this.mLikeSrl;
        if (likeSrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLikeSrl");
        }

        likeSrl.setEnableLoadMore(false);
    }
}
