/*
 * Shows a three-tab leaderboard for rank type 1, with a header for the logged-in user's own entry
 * and a star badge. setView creates the adapter, loads data, then builds the tab strip.
 * loadRankData sends the cached RankListReq through the presenter's onEvent, or asks the rank
 * manager to fetch it; both routes end in showRankList. showRankList keeps the request and draws
 * the list and header from the array entry at selectedIndex, so a tab change is just a new index
 * followed by a reload.
 */
package com.vellara.app.hall.rank.star;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talmero.ui.indicateView.IndicatorListUtils;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;
import com.talmero.ui.indicateView.navigator.common.base.IndicatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.navigator.common.indicators.LineIndicator;
import com.talmero.ui.indicateView.navigator.common.titles.ClipTitleView;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.DisplayUtil;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.hall.rank.NumberFormatter;
import com.vellara.app.hall.rank.adapter.StarAdapter;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.utils.SpanIconUtils;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankListReq;
import com.vellara.serviceapi.hall.event.RankEvent;
import com.dalvenix.core.CoreBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import app.proto.CommonProtos.EffectConfig;

public class StarRankFragment extends MvpFragment<StarRankView, StarRankPresenter> implements StarRankView {
    private StarAdapter adapter;

    private TextView rankNameView,rankMsgView, rankIndexView,gapView;
    private ImageView avatarView, typeIconView, effectFrameView;


    private MagicIndicator indicator;
    private IndicatorListUtils indicatorHelper = new IndicatorListUtils();
    /**
     * Current tab, 0 to 2, and the index into RankListReq.getRankItemBeanArray() for both bind
     * methods.
     */
    private int selectedIndex;
    /**
     * Latest result from showRankList; the list and header are both drawn from it.
     */
    private RankListReq rankListReq;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private Context context;
    private int tabType = 1;

    @Override
    protected StarRankPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter's view is attached after inflation; its handlers drop results while
        // getView() is null, so this attach is what lets data reach the fragment.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.mPresenter != null) {
            getPresenter().attachView(this);
        }
        return rootView;
    }


    protected StarRankPresenter newPresenter() {
        return new StarRankPresenter();
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_activity_star;
    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);
        gapView = (TextView) findViewById(R.id.rank_gapval);
        indicator = (MagicIndicator) findViewById(R.id.rank_magicindicator);
        rankNameView = (TextView) findViewById(R.id.rankName);
        rankMsgView = (TextView) findViewById(R.id.rankMsg);
        rankIndexView = (TextView) findViewById(R.id.rankIndex);
        avatarView = (ImageView) findViewById(R.id.rankImgHead);
        typeIconView = (ImageView) findViewById(R.id.iv_type);
        effectFrameView = (ImageView) findViewById(R.id.head_frame);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_refresh);
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void setView() {
        // Must exist before initData, since a cached result reaches showRankList synchronously and
        // calls adapter.setItems.
        adapter = new StarAdapter(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Loads data before the tab titles and indicator are built; rendering does not depend on
        // them.
        initData();
        mtabTitles.add("日榜");
        mtabTitles.add("周榜");
        mtabTitles.add("月榜");
        initIndicator();
        // Highlights tab 0 to agree with initData's selectedIndex of 0.
        indicatorHelper.handlePageSelected(0);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void initIndicator() {

        indicator.setBackgroundResource(com.vellara.skin.R.drawable.round_indicator_bg);
        IndicatorNavigator commonNavigator = new IndicatorNavigator(getContext());
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return mtabTitles.size();
            }

            @Override
            public TitleView getTitleView(Context context, final int position) {

                ClipTitleView con = new ClipTitleView(context);
                con.setText(mtabTitles.get(position));
                con.setClipColor(ColorUtil.parseColor("#9766FE"));
                con.setTextColor(Color.WHITE);


                // Adds 20dp on each side of the tab text and keeps the vertical padding as it is.
                con.setPadding(DisplayUtil.dip2px(20), con.getPaddingTop(), DisplayUtil.dip2px(20), con.getPaddingBottom());
                con.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Data for the tapped tab is reloaded first; the indicator and helper then
                        // move to the same position so the highlight follows selectedIndex.
                        selectTab(position);
                        indicator.onPageSelected(position);
                        indicatorHelper.handlePageSelected(position);
                    }
                });

                return con;
            }

            @Override
            public Indicator2 getIndicator(Context context) {
                LineIndicator indicator = new LineIndicator(context);
                // A 32dp strip with 1dp insets gives a 30dp pill with a 15dp radius and a 1dp
                // offset; at density 2 that is 64px and 2px, so 60px, 30px and 2px.
                float height = DensityUtil.dp2px(context, 32);
                float lineHeight = DensityUtil.dp2px(context, 1);
                indicator.setLineHeight(height - 2 * lineHeight);
                indicator.setRoundRadius((height - 2 * lineHeight) / 2);
                indicator.setYOffset(lineHeight);

                indicator.setColors(new Integer[]{Color.WHITE});
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        indicatorHelper.attachMagicIndicator(indicator);

    }


    public void initData() {

        LogUtil.i("HallService_", "StarPresenter initRankData");
        // Each call resets to the first tab.
        selectedIndex = 0;
        clearTabState();
        loadRankData();

    }

    @Override
    public void setListener() {
        // The room-entry request always carries the logged-in user's own id, not the id of the
        // entry shown in the header.
        avatarView.setOnClickListener(view -> {
            CoreBus.post(new RoomEntryModels.EnterOptions(ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId(), false));
        });

        // Always fetches from the server for type 1, bypassing the cache; the spinner stops in
        // showRankList.
        refreshLayout.setOnRefreshListener(() -> {
            ServiceLocator.getService(HallService.class).getRankManager().requestRankData(1);
        });
    }

    @Override
    public void onAttach(Context context) {

        this.context = context;
        super.onAttach(context);

    }

    @Override
    public void showRankList(RankListReq rankListReq) {
        // Ends the refresh spinner whichever route delivered the result.
        refreshLayout.setRefreshing(false);

        LogUtil.i("HallService_", "StarPresenter initStarRankData");

        this.rankListReq = rankListReq;

        bindRankItems();
        bindMyRanking();

    }

    @Override
    public void refreshAdapter() {
        // Redraws only while resumed; room-status updates received in the background are not
        // applied here.
        if (isResumed())
            adapter.notifyDataSetChanged();
    }

    private List<String> mtabTitles = new ArrayList<>();

    public void clearTabState() {

    }

    public void selectTab(int index) {
        selectedIndex = index;
        clearTabState();
        loadRankData();
        // The null check covers calls made before findView. Scrolling to position 0 shows the top
        // of the newly selected tab.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    // 有缓存的榜单数据时直接分发，否则向服务端请求
    private void loadRankData() {
        // Type 1 has to agree with StarRankPresenter.rankType and with the session and manager
        // keys. Routing the cached request through onEvent applies the same type check a bus event
        // gets.
        if (ServiceLocator.getService(HallService.class).getRankDataSession().getRankReq(1) != null && mPresenter != null) {
            mPresenter.onEvent(new RankEvent.StarRankUpdated(ServiceLocator.getService(HallService.class).getRankDataSession().getRankReq(1)));
        } else {
            ServiceLocator.getService(HallService.class).getRankManager().requestRankData(1);
        }
    }

    private void bindRankItems() {
        LogUtil.i("HallService_", "StarPresenter updateDataByTimeState");
        // The array must contain an entry for every tab index, 0 to 2.
        List<RankBean> items = rankListReq.getRankItemBeanArray().get(selectedIndex).getRanks();

        adapter.setItems(items);
    }

    @SuppressLint("SetTextI18n")
    private void bindMyRanking() {
        LogUtil.i("HallService_", "StarPresenter updatePlayerRanking");
        RankBean itemInfo = rankListReq.getRankItemBeanArray().get(selectedIndex).getMe();
        // A null own entry leaves the header showing its previous values.
        if (itemInfo != null) {
            rankNameView.setText(itemInfo.getName());
            HeadImageLoader.loadHeadForFragment(this, itemInfo.getIcon(), avatarView);

            EffectConfig effect = ServiceLocator.getService(IEffectService.class).getEffect(itemInfo.getEffect(), 3);
            // The frame is shown only for a config with a non-empty imageUrl, and is hidden
            // otherwise so an old frame is cleared.
            if (effect != null && !effect.imageUrl.isEmpty()) {
                effectFrameView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), effect.imageUrl, effectFrameView);
            } else {
                effectFrameView.setVisibility(View.GONE);
            }
            // Star badge for the entry's level, unlike the level badge used on the other board.
            typeIconView.setBackground(SpanIconUtils.HELPER.getStarBadge(getContext(), itemInfo.getLevel()));
            // For 1 to 100 the number is shown. At rank 1 the gap line is hidden; at rank 4
            // hall_rank_gap receives 3 and the gap value stays visible. A ranking of 0 or above
            // 100 falls through to the off-list text.
            if (itemInfo.getRanking() != 0 && itemInfo.getRanking() <=100){
                if (itemInfo.getRanking()==1){
                    rankMsgView.setVisibility(View.GONE);
                    gapView.setVisibility(View.GONE);
                }else{
                    rankMsgView.setVisibility(View.VISIBLE);
                    gapView.setVisibility(View.VISIBLE);
                    rankMsgView.setText(getContext().getString(com.vellara.skin.R.string.hall_rank_gap,itemInfo.getRanking()-1));
                }

                rankIndexView.setText(String.valueOf(itemInfo.getRanking()));
            }else{
                rankMsgView.setVisibility(View.VISIBLE);
                gapView.setVisibility(View.VISIBLE);
                // Off-list wording, roughly "not ranked", plus a label for the distance still
                // needed to get onto the list.
                rankIndexView.setText("未上榜");
                rankMsgView.setText("距上榜相差");
            }
            // Written in all branches, including rank 1 where the view is hidden.
            gapView.setText(NumberFormatter.INSTANCE.format(itemInfo.getGapVal()));
        }


    }
}
