/*
 * Shows one community tag's detail feed in a recycler view and pages through it with a presenter.
 * setView reads the tab bean, hot flag and tag id from the fragment arguments. It then builds the
 * recycler with a VirtualLayoutManager and a BaseMultiAdapter, and starts the first load. The
 * presenter answers through showModeList for a fresh page, showModeMoreList for further pages,
 * noMoreData or showModeListFail. hallModBeanList is the one list handed to the adapter, so each
 * callback edits it and then passes it back to the adapter again.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.garradex.miya.community.R;
import com.fenlario.module.hallpage.base.BaseMultiAdapter;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.utils.view.ViewUtils;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import plugin_pb.nano.PhomeExt;

import java.util.ArrayList;
import java.util.List;

public final class TrendTagDetailFragment extends MvpFragment<com.garradex.miya.community.ui.homepage.subpage.ITrendTagDetailFragment, com.garradex.miya.community.ui.homepage.subpage.TagDetailFragmentPresenter> implements
        com.garradex.miya.community.ui.homepage.subpage.ITrendTagDetailFragment {

    /**
     * Read from the "isHot" argument (default false), given to the presenter and passed with every
     * data request.
     */
    private boolean isHot;
    private long tagId;
    /**
     * Set true when the presenter reports no more pages; only loadData clears it back to false.
     */
    private boolean loadMoreEnd;
    private BaseMultiAdapter tabAdapter;
    /**
     * Backing list for tabAdapter: showModeList puts the page's module first, and a no-more footer
     * may be appended after it.
     */
    private List<HallModBean> hallModBeanList = new ArrayList();

    public final boolean getLoadMoreEnd() {
        return loadMoreEnd;
    }

    public final void setLoadMoreEnd(final boolean param) {
        loadMoreEnd = param;
    }

    public final long getTagId() {
        return tagId;
    }

    public final void setTagId(final long param) {
        tagId = param;
    }

    public final List<HallModBean> getHallModBeanList() {
       return hallModBeanList;
    }

    public final void setHallModBeanList(final List<HallModBean> param) {
        hallModBeanList = param;
    }

    /**
     * Tab bean from the "HallTabBean" argument; while it is null, loadData and loadMoreData send
     * no request.
     */
    private HallModBean mHallModBean;

    public final HallModBean getMHallModBean() {
        return mHallModBean;
    }

    public final void setMHallModBean(final HallModBean param) {
        mHallModBean = param;
    }

    /**
     * Builds a placeholder bean with id fields 0, empty strings and an empty NavItemBean, whose
     * only purpose is to render the footer text from the skin resources.
     */
    private final HallModBean getNoMoreDataBean() {
        HallModBean data = new HallModBean(0, 0, "", "", new PhomeExt.NavItemBean());
        //没有更多数据的底部条目类型
        data.setViewType(99);
        String string = getString(com.vellara.skin.R.string.refresh_footer_content);
        data.setTitle(string);
        return data;
    }

    @Override
    protected TagDetailFragmentPresenter createPresenter() {
        return new TagDetailFragmentPresenter();
    }

    public int getContentViewId() {
        return R.layout.community_tag_detail_fragment_layout;
    }

    @Override
    public void setView() {
        super.setView();
        Bundle bundle = getArguments();
        mHallModBean = bundle != null ? (HallModBean) bundle.getParcelable("HallTabBean") : null;
        Bundle bundleKey = getArguments();
        isHot = bundleKey != null ? bundleKey.getBoolean("isHot", false) : false;
        Bundle bundleKeyTagId = getArguments();
        tagId = bundleKeyTagId != null ? bundleKeyTagId.getLong("tag_id", 0) : 0;
        TagDetailFragmentPresenter mPresenter = this.mPresenter;
        if (mPresenter != null) {
            mPresenter.setHot(isHot);
        }
        // With no context the recycler is left without a layout manager or adapter, but
        // refreshData still runs; later callbacks then skip setData because tabAdapter stays null.
        Context context = getContext();
        if (context != null) {
            VirtualLayoutManager vlm = new VirtualLayoutManager(context);
            SwipeRecyclerView swipeRecyclerView = getView().findViewById(R.id.hall_care_more_rv);
            swipeRecyclerView.setLayoutManager(vlm);
            tabAdapter = new BaseMultiAdapter(this, true, vlm);
            SwipeRecyclerView iRvContainer = getView().findViewById(R.id.hall_care_more_rv);
            iRvContainer.setAdapter(tabAdapter);
            SwipeRecyclerView iRecyclerView = getView().findViewById(R.id.hall_care_more_rv);
           // A cache size of 0 keeps no off-screen views in the cache, so rows scrolled back into
           // view are bound again by the adapter.
           iRecyclerView.setItemViewCacheSize(0);
        }
        refreshData();
    }

    @Override
    public void showModeList(HallModBean modBean) {
        if (mHallModBean != null && mHallModBean.getViewType() == 0) {
        } else {
            Class cls = HallStyleRegistry.getInstance().getCardFactoryClass(modBean.getViewType());
            if (cls != null) {
                //注册卡片工厂
                if (tabAdapter != null) {
                    BaseMultiAdapter baseMultiAdapter = tabAdapter;
                    baseMultiAdapter.registerFactory(mHallModBean.getCardKey(), cls);
                }
            }
        }
        // Clearing first makes a refresh replace earlier pages and any no-more footer, rather than
        // adding to them.
        hallModBeanList.clear();
        modBean.setShowTitle(false);
        hallModBeanList.add(modBean);
        List datas = modBean.getDataList();
       // An empty data list shows the empty layout and leaves the adapter's previous data in
       // place.
       if (datas.isEmpty()) {
            //需要显示默认为空的图片
            showEmptyView();
        } else {
            LinearLayout linearLayout = getView().findViewById(R.id.emptyLy);
            ViewUtils.setGone((View) linearLayout);
            SwipeRecyclerView swipeRecyclerView = getView().findViewById(R.id.hall_care_more_rv);
            ViewUtils.setVisible((View) swipeRecyclerView);
            if (tabAdapter != null) {
                tabAdapter.setData(hallModBeanList);
            }
        }
    }

    private final void showEmptyView() {
        LinearLayout linearLayout = getView().findViewById(R.id.emptyLy);
        ViewUtils.setVisible((View) linearLayout);
        SwipeRecyclerView swipeRecyclerView = getView().findViewById(R.id.hall_care_more_rv);
        ViewUtils.setGone((View) swipeRecyclerView);
    }

    @Override
    public void showModeListFail(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showModeMoreList(HallModBean modBean, boolean isHaveMore) {
        if (!isHaveMore) {
            loadMoreEnd = true;
            hallModBeanList.add(getNoMoreDataBean());
        }
        // If any bean in the list has a non-empty data list, the recycler is shown and the empty
        // layout is hidden.
        for (HallModBean data : hallModBeanList) {
            List datas = data != null ? data.getDataList() : null;
            Boolean valueOf = datas != null ? !datas.isEmpty() : null;
            if (valueOf) {
                SwipeRecyclerView swipeRecyclerView = getView().findViewById(R.id.hall_care_more_rv);
                ViewUtils.setVisible((View) swipeRecyclerView);
                LinearLayout linearLayout = getView().findViewById(R.id.emptyLy);
                ViewUtils.setGone((View) linearLayout);
            }
        }
        if (tabAdapter != null) {
            tabAdapter.setData(hallModBeanList);
        }
    }

    @Override
    public void noMoreData() {
        loadMoreEnd = true;
    }

    @Override
    public void refreshData() {
        loadData();
    }

    /**
     * Resets the end-of-paging flag, then asks the presenter for the first page of this tag.
     */
    public final void loadData() {
        loadMoreEnd = false;
        if (mHallModBean != null) {
            getPresenter().getTagDetailData(tagId, mHallModBean, isHot);
        }
    }

    /**
     * Requests the next page with the same tag id, bean and hot flag; it neither reads nor changes
     * loadMoreEnd.
     */
    public final void loadMoreData() {
        if (mHallModBean != null) {
            getPresenter().getTagDetailMoreData(tagId, mHallModBean, isHot);
        }
    }
}
