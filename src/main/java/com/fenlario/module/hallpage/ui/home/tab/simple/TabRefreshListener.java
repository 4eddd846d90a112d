/*
 * Connects a SmartRefreshLayout to a TabSimpleFragment: pull to refresh calls doRefreshData(true)
 * and load more calls loadMoreData. After clear, both callbacks do nothing, so the listener no
 * longer holds the fragment.
 */
package com.fenlario.module.hallpage.ui.home.tab.simple;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public final class TabRefreshListener extends SimpleMultiPurposeListener {

    /**
     * Null after clear; each callback copies it to a local and checks it before use.
     */
    private TabSimpleFragment fragment;

    public TabRefreshListener(TabSimpleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        TabSimpleFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.loadMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        TabSimpleFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.doRefreshData(true);
        }
    }

    /**
     * 清除对fragment的引用
     */
    public final void clear() {
        fragment = null;
    }
}
