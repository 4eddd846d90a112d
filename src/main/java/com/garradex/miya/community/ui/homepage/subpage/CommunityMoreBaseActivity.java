/*
 * Shared screen for a pageable list of hall module cards. onCreate resolves a HallModBean from the
 * intent, findView wires the recycler, adapter and pull-to-refresh layout, and onResume starts
 * loading through the subclass's loadData. The view-interface callbacks bring results back:
 * showModeList and showModeMoreList replace the contents of hallModBeanList and hand it to the
 * adapter, while the failure and no-more callbacks only settle the refresh layout. Subclasses
 * choose where first and further pages come from by implementing loadData and loadMore.
 */
package com.garradex.miya.community.ui.homepage.subpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.garradex.miya.community.R;
import com.garradex.miya.community.view.publish.CommunityTrendPublishView;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.module.hallpage.base.BaseMultiAdapter;
import com.fenlario.module.hallpage.registry.HallStyleRegistry;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import plugin_pb.nano.PhomeExt;

import java.util.ArrayList;
import java.util.List;

public abstract class CommunityMoreBaseActivity extends CommonBaseActivity<ICommunityMoreView, CommunityMorePresenter> implements ICommunityMoreView {
    public static final String TAG = "CommunityMoreActivity";
    /**
     * Intent extra key for the parcelable bean; onCreate reads the same literal "HallTabBean".
     */
    public static final String ARGS_HALL_TAB_BEAN = "HallTabBean";

    /**
     * View fields stay null until findView assigns them; setListener and the result callbacks use
     * them without checks, so findView must run first.
     */
    public ImageView mBtnBack;
    public TextView mTitle;
    public ImageView mTitleImg;
    public SwipeRecyclerView mMoreRv;
    public SmartRefreshLayout mRefreshLayout;
    public BaseMultiAdapter tabAdapter;
    public CommunityTrendPublishView trendPublishView;
    /**
     * Page descriptor passed to every load call; it is either taken whole from the intent or built
     * in onCreate from string extras.
     */
    private HallModBean mHallModBean = null;
    /**
     * String extras used to build the bean; each defaults to empty when its extra is absent.
     */
    private String navid = "";
    private String subnavid = "";
    private String modid = "";
    private String index = "";
    private String morerule = "";
    private String modclassify = "";
    private String title = "";

    /**
     * Backing list for the adapter; each result callback clears it, so it holds the one received
     * bean plus, after the last page, the footer item.
     */
    private List<HallModBean> hallModBeanList = new ArrayList<>();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

    }

    public final ImageView getMBtnBack() {
        return this.mBtnBack;
    }

    public final void setMBtnBack(ImageView mBtnBack) {
        this.mBtnBack = mBtnBack;
    }

    public final TextView getMTitle() {
        return this.mTitle;
    }

    public final void setMTitle(TextView mTitle) {
        this.mTitle = mTitle;
    }

    public final ImageView getMTitleImg() {
        return this.mTitleImg;
    }

    public final void setMTitleImg(ImageView mTitleImg) {
        this.mTitleImg = mTitleImg;
    }

    public final SwipeRecyclerView getMMoreRv() {
        return this.mMoreRv;
    }

    public final void setMMoreRv(SwipeRecyclerView mMoreRv) {
        this.mMoreRv = mMoreRv;
    }

    public final SmartRefreshLayout getMRefreshLayout() {
        return this.mRefreshLayout;
    }

    public final void setMRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
    }

    public final BaseMultiAdapter getTabAdapter() {
        return this.tabAdapter;
    }

    public final void setTabAdapter(BaseMultiAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    public final CommunityTrendPublishView getTrendPublishView() {
        return this.trendPublishView;
    }

    public final void setTrendPublishView(CommunityTrendPublishView trendPublishView) {
        this.trendPublishView = trendPublishView;
    }

    public final HallModBean getMHallModBean() {
        return this.mHallModBean;
    }

    public final void setMHallModBean(HallModBean hallModBean) {
        this.mHallModBean = hallModBean;
    }

    public final String getNavid() {
        return this.navid;
    }

    public final void setNavid(String navid) {
        this.navid = navid;
    }

    public final String getSubnavid() {
        return this.subnavid;
    }

    public final void setSubnavid(String subnavid) {
        this.subnavid = subnavid;
    }

    public final String getModid() {
        return this.modid;
    }

    public final void setModid(String modid) {
        this.modid = modid;
    }

    public final String getIndex() {
        return this.index;
    }

    public final void setIndex(String index) {
        this.index = index;
    }

    public final String getMorerule() {
        return this.morerule;
    }

    public final void setMorerule(String morerule) {
        this.morerule = morerule;
    }

    public final String getModclassify() {
        return this.modclassify;
    }

    public final void setModclassify(String modclassify) {
        this.modclassify = modclassify;
    }

    public final String getTitleText() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<HallModBean> getHallModBeanList$community_miluProductRelease() {
        return this.hallModBeanList;
    }

    public final void setHallModBeanList$community_miluProductRelease(List<HallModBean> hallModBeanList)
    {
        this.hallModBeanList = hallModBeanList;
    }

    // Footer item shown when there is nothing more to load
    public final HallModBean getNoMoreDataBean() {
        // A blank bean with view type 99 and the skin's refresh footer text as its title, added by
        // showModeMoreList after the last page.
        HallModBean noMoreBean = new HallModBean(0, 0, "", "", new PhomeExt.NavItemBean());
        noMoreBean.setViewType(99);
        String footerText = this.getString(com.vellara.skin.R.string.refresh_footer_content);
        noMoreBean.setTitle(footerText);
        return noMoreBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the bean lookup sits under this if; the null check below still runs when there is
        // no intent.
        if(CommunityMoreBaseActivity.this.getIntent()!=null)
        this.mHallModBean = CommunityMoreBaseActivity.this.getIntent().getParcelableExtra("HallTabBean");
        if (this.mHallModBean == null) {
            // No bean was passed, so build one from the plain extras
            this.navid = getIntent() != null && getIntent().getStringExtra("navid") != null ? getIntent().getStringExtra("navid") : "";
            this.modid = getIntent() != null && getIntent().getStringExtra("modid") != null ? getIntent().getStringExtra("modid") : "";
            this.subnavid = getIntent() != null && getIntent().getStringExtra("subnavid") != null ? getIntent().getStringExtra("subnavid") : "";
            this.index = getIntent() != null && getIntent().getStringExtra("index") != null ? getIntent().getStringExtra("index") : "";
            this.morerule = getIntent() != null && getIntent().getStringExtra("morerule") != null ? getIntent().getStringExtra("morerule") : "";
            this.modclassify = getIntent() != null && getIntent().getStringExtra("modclassify") != null ? getIntent().getStringExtra("modclassify") : "";
            this.title = getIntent() != null && getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "";

            mHallModBean = new HallModBean(0, 0, "", "", new PhomeExt.NavItemBean());
            // Numeric extras go through warpInteger, so a missing or non-numeric value becomes 0
            // on the bean.
            this.mHallModBean.setModId(this.warpInteger(modid));
            this.mHallModBean.setNavId(this.warpInteger(navid));
            this.mHallModBean.setSubNavId(this.warpInteger(subnavid));
            this.mHallModBean.setIndex(this.warpInteger(index));
            this.mHallModBean.setMoreRule(this.warpInteger(morerule));
            this.mHallModBean.setTitle(title);
        }
        // The bean is resolved before super.onCreate, so it is already set while the superclass's
        // creation steps run.
        super.onCreate(savedInstanceState);
        ActivityStatusBar.setDrakStatusBar((Activity) this);
    }

    @Override
    protected CommunityMorePresenter createPresenter()
    {
        return new CommunityMorePresenter();
    }

    @Override
    protected int getContentViewId()
    {
        return R.layout.community_card_more;
    }

    @Override
    public void findView()
    {
        View view = this.findViewById(com.vellara.app.R.id.btnBack);
        this.mBtnBack = (ImageView)view;
        view = this.findViewById(com.vellara.app.R.id.txtTitle);
        this.mTitle = (TextView)view;
        view = this.findViewById(R.id.iv_title);
        this.mTitleImg = (ImageView)view;
        view = this.findViewById(R.id.trend_publish);
        this.trendPublishView = (CommunityTrendPublishView)view;

        // The title comes from the bean here; subclasses may overwrite it after onCreate.
        if (this.mHallModBean != null) {
            this.mTitle.setText((CharSequence)this.mHallModBean.getTitle());
        }

        view = this.findViewById(R.id.hall_care_more_rv);
        this.mMoreRv = (SwipeRecyclerView)view;
        Context context = (Context)this;
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        this.mMoreRv.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        this.tabAdapter = new BaseMultiAdapter(context, true, layoutManager);
        this.mMoreRv.setAdapter((RecyclerView.Adapter) this.tabAdapter);
        // A cache size of 0 keeps no detached item views aside, so items scrolled back into view
        // are rebound through the adapter.
        this.mMoreRv.setItemViewCacheSize(0);
        view = this.findViewById(R.id.refreshLayout);
        this.mRefreshLayout = (SmartRefreshLayout)view;
        this.mRefreshLayout.setRefreshHeader(new RefreshHeaderView(context));
        this.mRefreshLayout.setRefreshFooter(new RefreshFooterView(context));
        this.mRefreshLayout.setEnableRefresh(true);
        // Pull-down reloads the first page through refreshData, which calls the subclass's
        // loadData; pull-up calls loadMore.
        this.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public final void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        this.mRefreshLayout.setEnableLoadMore(true);
        this.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public final void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        ActivityStatusBar.setDrakStatusBar((Activity) this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume, not only after creation, so returning to the screen
        // reloads the first page.
        loadData();
    }

    // Parses the value as an int, falling back to 0 when it is not a number
    private final int warpInteger(String value) {
        int fallback = 0;

        // Integer.valueOf throws NumberFormatException for null or text such as "abc"; the catch
        // logs it and returns 0, while "12" returns 12.
        try {
            Integer parsed = Integer.valueOf(value);
            return parsed.intValue();
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
            return fallback;
        }
    }

    @Override
    public void setListener() {
        ImageView mBtnBack = this.mBtnBack;
        // The back button only closes the activity; mBtnBack must already be assigned by findView.
        mBtnBack.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        }));
    }

    @Override
    public void setView() {

    }

    @Override
    public void showModeList(HallModBean modBean) {
        // Registration is keyed by the page bean's mod id but uses the incoming bean's mod type,
        // and it is skipped when the page type is 0 or the registry has no factory.
        if (this.mHallModBean.getModType() != 0) {
            Class cls = HallStyleRegistry.getInstance().getCardFactoryClass(modBean.getModType());
            if (null != cls) {
                this.tabAdapter.registerFactory((int) this.mHallModBean.getModId(), cls);
            }
        }

        // A first-page result resets paging: both spinners stop, the no-more flag clears and
        // load-more is enabled again, so refreshing after reaching the end allows paging again.
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.setEnableLoadMore(true);
        this.hallModBeanList.clear();
        // showMore is cleared on the shown bean before it replaces the list contents.
        modBean.setShowMore(false);
        this.hallModBeanList.add(modBean);
        this.tabAdapter.setData(this.hallModBeanList);

    }

    @Override
    public void showModeListFail(String errorMsg) {
        // Failure stops the spinners but leaves the list and the load-more settings unchanged; the
        // message goes to a toast.
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.finishRefresh();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showModeMoreList(HallModBean modBean, boolean hasMore) {
        mRefreshLayout.finishLoadMore(true);
        // hasMore drives both flags. For example, when hasMore is false, paging is marked done,
        // load-more is disabled and the list gets two items: the bean, then the footer.
        mRefreshLayout.setNoMoreData(!hasMore);
        mRefreshLayout.setEnableLoadMore(hasMore);
        // The list is replaced, not appended, so the adapter receives only the bean given here.
        this.hallModBeanList.clear();
        this.hallModBeanList.add(modBean);
        // Append the footer item once the last page has been loaded
        if (!hasMore) {
            this.hallModBeanList.add(this.getNoMoreDataBean());
        }

        this.tabAdapter.setData(this.hallModBeanList);
    }

    @Override
    public void noMoreData() {
        // Unlike showModeMoreList, this closes paging without changing the list or adding the
        // footer item.
        mRefreshLayout.finishLoadMore(true);
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void refreshData() {
        // Pull-to-refresh and the view interface both route here, so a refresh is the same as a
        // first load.
        loadData();
    }

    /**
     * Called from the pull-up listener; implementations choose which source fetches the next page.
     */
    public abstract void loadMore();

    /**
     * Called from onResume and refreshData to fetch the first page.
     */
    public abstract void loadData();

}
