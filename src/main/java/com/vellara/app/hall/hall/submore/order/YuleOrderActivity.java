/*
 * Shows one hall tab's order list as a vertical list with load-more paging, a filter popup and an
 * optional banner. findView wires the views and, when the inherited hallTabBean exists, writes the
 * current filter into its request; setView adds item clicks, the dispatch-order tip and the
 * no-more-data footer; setListener hooks load-more, back, filter and banner taps. Load-more goes
 * through HallModApi and filter changes go through the presenter, and results come back through
 * onModLoaded, onModLoadedWithMore, onError or onEmpty. The tab bean is shared state: loadData
 * writes the filter into it, and each onModLoaded result copies banner and item style back into
 * it.
 */
package com.vellara.app.hall.hall.submore.order;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.report.Report;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.common.CommonAudioManager;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.hall.hall.submore.YuleMoreActivity;
import com.vellara.app.hall.hall.submore.YuleOrderPresenter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.order.OrderService;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.popup.BasePopupWindow;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.widget.BaseViewStub;

import java.util.ArrayList;
import java.util.List;

import proto.hall.HallBeans.HallCardItemBean;
import proto.hall.HallBeans.HallRequest;

@Route(path = "/hall/YuleMoreOrderActivity")
public class YuleOrderActivity extends YuleMoreActivity {

    private RecyclerView recyclerView3;
    private BaseRecyclerAdapter adapter;
    private SmartRefreshLayout refreshLayout3;
    /**
     * Cleared and refilled with the single loaded bean on each result, so it never holds more than
     * one entry.
     */
    private List<HallModBean> items = new ArrayList();
    private TextView titleView;
    private ImageView backButton;

    private View emptyView;
    private ImageView filterButton;
    private ImageView bannerView;
    /**
     * Inflated in setView; onModLoadedWithMore attaches it to the adapter only when no further
     * page exists.
     */
    private View footerView;

    /**
     * Filter chosen in the popup; loadData copies it into the request's filterType, and each
     * onModLoaded result overwrites it with the filter index the response carries.
     */
    private int filterIndex = 0;
    /**
     * Found here and handed to OrderService in setView, so setView relies on findView having set
     * it.
     */
    private BaseViewStub dispatchTipStub;

    @Override
    protected int getContentViewId() {
        return R.layout.hall_activity_order_user;
    }

    @Override
    public void findView() {
        backButton = findViewById(com.vellara.app.R.id.btnBack);
        backButton.setImageResource(com.vellara.skin.R.drawable.skin_ic_back);
        titleView = findViewById(com.vellara.app.R.id.txtTitle);
        filterButton = findViewById(R.id.ivFilter);
        bannerView = findViewById(R.id.ivBanner);
        // Without a tab bean the title stays unset and no request is built; with one, its page
        // index is reset to 0 before the first request.
        if (hallTabBean != null) {
            titleView.setText(hallTabBean.getTitle());
            hallTabBean.setPageIndex(0);
        }

        emptyView = findViewById(R.id.ll_empty);

        // Typed as BaseRecyclerAdapter but cast to OrderUserAdapter in onModLoaded and
        // onModLoadedWithMore, so a different adapter class here would throw ClassCastException
        // there.
        adapter = new OrderUserAdapter();
        recyclerView3 = findViewById(R.id.order_user_rv);
        LinearLayoutManager gridLayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView3.setLayoutManager(gridLayoutManager3);
        recyclerView3.setAdapter(adapter);
        // Adds 6dp of vertical space between rows.
        SpaceItemDecoration spaceItemDecoration3 = new SpaceItemDecoration(this, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(6.0F), 0);
        recyclerView3.addItemDecoration(spaceItemDecoration3);


        refreshLayout3 = findViewById(R.id.refreshLayout);
        refreshLayout3.setRefreshHeader(new RefreshHeaderView(this));
        refreshLayout3.setRefreshFooter(new RefreshFooterView(this));
        refreshLayout3.setEnableRefresh(true);
        refreshLayout3.setEnableLoadMore(true);

        dispatchTipStub = (BaseViewStub) findViewById(R.id.order_dispatch_tip);

        // loadData only prepares the request on the tab bean; it sends nothing.
        if (hallTabBean != null) {
            loadData();
        }
    }

    @Override
    public void setView() {
        super.setView();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HallCardItemBean>() {
            @Override
            public void onItemClick(HallCardItemBean hallCardItemBean, int position, View view) {
                // The detail page is opened before the null check below, which guards only the
                // report call.
                CommonBaseCardAdapter.openSkillDetail(hallCardItemBean);
                if (hallCardItemBean != null && hallCardItemBean.skillInfo != null) {
                    Report.INSTANCE.onHomeSkillListPageDetailClick(hallCardItemBean.skillInfo.skillId);
                }
            }
        });

        ServiceLocator2.getService(OrderService.class).creatDispatchOrderTip(this, dispatchTipStub);

        // Inflated with the list as parent but not attached (attachToRoot false), so it gets list
        // layout params while staying out of the view tree until the adapter uses it.
        footerView = LayoutInflater.from(this).inflate(R.layout.recyclerview_no_more_data_foot, recyclerView3, false);

        if (hallTabBean != null) {
            Report.INSTANCE.showHomeSkillListPage(hallTabBean.getId());
        }
    }

    // Puts the selected filter into the tab's request
    protected void loadData() {
        // Replaces any earlier requests on the tab bean with one request. For example, filterIndex
        // 2 gives a single request with filterType 2.
        HallRequest[] requests = new HallRequest[1];
        requests[0] = new HallRequest();
        requests[0].filterType = filterIndex;
        hallTabBean.setRequests(requests);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setListener() {
        refreshLayout3.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The request is rebuilt before fetching, so the next page uses the filter
                // currently selected.
                loadData();

                ServiceLocator2.getService(HallModApi.class).requestHallModMoreData2(hallTabBean);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a result has supplied a non-empty banner link. Navigation
                // starts from the top activity of the app stack, and a link that fails to parse or
                // route is caught and printed rather than crashing.
                if (hallTabBean != null && !TextUtils.isEmpty(hallTabBean.getBannerLink())) {
                    Logger.info("YuleOrderActivity", "click banner: " + hallTabBean.getBannerLink());
                    try {
                        RouterHelper.navigate(Uri.parse(hallTabBean.getBannerLink()), BaseApp.gStack.getTopActivity(), new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showFilterPopup() {
        FilterPopup popup = new FilterPopup(this);
        popup.setOnSelectListener(new FilterPopup.OnSelectListener() {
            @Override
            public void onSelect(BasePopupWindow dialog, int index) {
                // A selection stores the index, rebuilds the request, reloads through the
                // presenter and then closes the popup.
                filterIndex = index;
                loadData();
                YuleOrderPresenter presenter = getPresenter();
                presenter.loadModData(hallTabBean);
                dialog.dismiss();
            }
        });
        popup.show(filterButton);
        // The current filter is marked after the popup is shown.
        popup.setSelectedIndex(filterIndex);
    }

    @Override
    public void onModLoaded(HallModBean hallModBean) {
        // Stops the load-more indicator whichever path started the load.
        refreshLayout3.finishLoadMore(true);

        items.clear();
        hallModBean.setShowMore(false);
        items.add(hallModBean);


        // The banner fields are copied onto the tab bean so the banner tap handler reads the link
        // from the latest result.
        if (hallTabBean != null && hallModBean != null) {
            hallTabBean.setBannerImage(hallModBean.getBannerImage());
            hallTabBean.setBannerLink(hallModBean.getBannerLink());
            hallTabBean.setItemStyle(hallModBean.getItemStyle());
            // An empty image hides the banner; otherwise the CDN path is loaded with 8-pixel
            // rounded corners and a dark placeholder.
            if (TextUtils.isEmpty(hallTabBean.getBannerImage())) {
                bannerView.setVisibility(View.GONE);
            } else {
                ImageLoader.loadRoundImage(this, PathData.getCdnImagePath(hallTabBean.getBannerImage()),
                        com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, 8.0F, bannerView);
                bannerView.setVisibility(View.VISIBLE);
            }
            ((OrderUserAdapter) adapter).setItemStyle(hallModBean.getItemStyle());
        }

        ((OrderUserAdapter) adapter).setFooterView(null);

        // setItems replaces the rows, so this path shows only the latest result and never appends.
        adapter.setItems(hallModBean.getItems());

        // The empty view follows the adapter count after the replacement: 0 rows shows it, 1 or
        // more hides it.
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }


        filterIndex = hallModBean.getFilterIndex();
    }

    @Override
    public void onError(String msg) {
        // Errors stop the load-more indicator and show the message as a toast; the current rows
        // stay.
        refreshLayout3.finishLoadMore(true);
        ToastUtils.show3(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared audio manager when this screen is destroyed.
        CommonAudioManager.getInstance().release();
    }

    @Override
    public void onModLoadedWithMore(HallModBean data, boolean has) {
        refreshLayout3.finishLoadMore(true);
        // When has is false, setNoMoreData(true) and setEnableLoadMore(false) stop further paging,
        // and the footer is attached.
        refreshLayout3.setNoMoreData(!has);
        refreshLayout3.setEnableLoadMore(has);

        items.clear();
        items.add(data);

        ((OrderUserAdapter) adapter).setFooterView(has ? null : footerView);

        // The no-more-data footer is attached only when no more pages remain.
        adapter.setItems(data.getItems());

    }

    @Override
    public void retryLoad() {

    }

    @Override
    public void onEmpty() {
        // Only redraws the current rows; the items and the empty view are left unchanged.
        adapter.notifyDataSetChanged();
    }

}
