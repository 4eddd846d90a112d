package com.vellara.app.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The pull-to-refresh list frame the history pages call with their own names, over
 * SmartRefreshLayout: a custom header and footer, pull refresh and (auto) load-more, and a
 * listener told of both.
 */
public class RefreshLayout extends SmartRefreshLayout {

    public interface RefreshListener {
        void onRefresh(boolean z);

        void onLoadMore(boolean z);
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomHeaderView(View header) {
        setRefreshHeader((RefreshHeader) header);
    }

    public void setCustomFooterView(View footer) {
        setRefreshFooter((RefreshFooter) footer);
    }

    /** Whether the header may still be dragged while pull refresh is off. */
    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
        setEnableOverScrollDrag(move);
    }

    /** Horizontal drags are always left to the content here. */
    public void setMoveForHorizontal(boolean move) {
    }

    public void setPullLoadEnable(boolean enable) {
        setEnableLoadMore(enable);
    }

    /** Loads more on reaching the bottom; turning it on turns load-more on. */
    public void setAutoLoadMore(boolean auto) {
        setEnableAutoLoadMore(auto);
        if (auto) setEnableLoadMore(true);
    }

    public void setRefreshListener(RefreshListener listener) {
        setOnRefreshListener(layout -> listener.onRefresh(true));
        setOnLoadMoreListener(layout -> listener.onLoadMore(false));
    }

    /** All is loaded: no further load-more until it is set false again. */
    public void setLoadComplete(boolean complete) {
        setNoMoreData(complete);
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void stopLoadMore(boolean hideFooter) {
        finishLoadMore();
    }
}
