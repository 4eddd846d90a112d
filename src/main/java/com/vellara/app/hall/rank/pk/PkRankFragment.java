/*
 * Shows a PK ranking screen with three tabs, each tied to a rank type code (tab 0→5, tab 1→7, tab
 * 2→6). Tab clicks and onResume read that type's RankData from the hall service's rank session; if
 * nothing is stored, they ask the presenter to fetch it. RankDataCallback stores every reply in
 * the session but binds it only if it still matches the current rankType. bindRankData reuses one
 * adapter per type, fills the list and shows the user's own entry in a bottom bar. View lookups go
 * through a HashMap cache that onDestroyView clears.
 */
package com.vellara.app.hall.rank.pk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talmero.ui.indicateView.IndicatorListUtils;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;
import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.IndicatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.navigator.common.indicators.LineIndicator;
import com.talmero.ui.indicateView.navigator.common.titles.ClipTitleView;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.effect.IEffectService;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.hall.rank.NumberFormatter;
import com.vellara.app.hall.rank.adapter.PkAdapter;
import com.vellara.app.hall.rank.adapter.RichAdapter;
import com.vellara.app.hall.rank.adapter.StarAdapter;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.SpanIconUtils;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;
import com.vellara.serviceapi.hall.IHallService;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import proto.nano.EffectExt;
import proto.nano.RankExt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class PkRankFragment extends MvpFragment<Object, PkRankPresenter> {

    /**
     * Each adapter is created on first bind of its type and kept, so switching back to a tab
     * reattaches the same instance and just replaces its items.
     */
    private RichAdapter richAdapter;

    private PkAdapter pkAdapter;

    private StarAdapter starAdapter;

    /**
     * Current rank type code; the default 5 is what switchRankType maps tab 0 to, matching the tab
     * marked selected in setView.
     */
    private int rankType = 5;

    /**
     * Order matters: a tab's position in this list is the index passed to switchRankType.
     */
    private final ArrayList<String> tabTitles = new ArrayList<>();
    private final IndicatorListUtils indicatorHelper = new IndicatorListUtils();


    @Override
    public PkRankPresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different presenter by overriding
        // that protected method.
        return newPresenter();
    }

    protected PkRankPresenter newPresenter() {
        return new PkRankPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_fragment_rank_pk;
    }

    @Override
    public void setView() {
        RecyclerView rvRank = (RecyclerView) _$_findCachedViewById(R.id.rvRank);
        rvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        // Titles must be added before setupIndicator, whose adapter reads tabTitles.size() as the
        // tab count.
        tabTitles.add("积分榜");
        tabTitles.add("贡献榜");
        tabTitles.add("魅力榜");
        setupIndicator();
        // Marks tab 0 as selected without calling switchRankType, since rankType already defaults
        // to the matching code 5.
        indicatorHelper.handlePageSelected(0);

        RecyclerView rvRank2 = (RecyclerView) _$_findCachedViewById(R.id.rvRank);
        rvRank2.setNestedScrollingEnabled(false);
        // The first load goes straight to the presenter rather than checking the session first, as
        // loadRankFromSession does.
        requestRankData();
    }

    private void requestRankData() {
        // With no presenter nothing is requested, so a pull-to-refresh spinner keeps spinning
        // until some later bind stops it.
        if (mPresenter != null) {
            PkRankPresenter mPresenter = this.mPresenter;
            // The current rankType is passed along and comes back in the callback, which uses it
            // to detect replies for a tab the user has already left.
            mPresenter.queryRankData(rankType, new RankDataCallback(this));
        }
    }

    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.tvHotPk)).setOnClickListener((View view) -> {
            // Opens the web view route with the hot PK URL from UrlConfig.
            ARouter.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", UrlConfig.getHotPkUrl())
                    .navigation(getContext());
        });

        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.layout_refresh)).setOnRefreshListener(() -> requestRankData());

    }

    @Override
    public void onResume() {
        super.onResume();
        loadRankFromSession();
    }

    private void loadRankFromSession() {
        // The session keeps data per rank type, so a tab that was loaded before shows its stored
        // data without a new request.
        RankExt.RankData rankData = SC.get(IHallService.class).getRankDataSession().getRankData(rankType);
        if (rankData != null) {
            bindRankData(rankData);
        } else {
            requestRankData();
        }
    }

    /**
     * Subclasses Kotlin's Lambda and implements Function2 so it can be passed where the presenter
     * expects a two-argument Kotlin function.
     */
    private static class RankDataCallback extends Lambda<Unit> implements Function2<RankExt.RankData, Integer, Unit> {

        private final PkRankFragment fragment;

        RankDataCallback(PkRankFragment pkRankFragment) {
            // The 2 is the function's arity, matching Function2.
            super(2);
            this.fragment = pkRankFragment;
        }

        @Override
        public Unit invoke(RankExt.RankData rankData, Integer type) {
            // The boxed Integer type is unboxed through Number.intValue before dispatch.
            onRankData(rankData, ((Number) type).intValue());
            return Unit.INSTANCE;
        }

        public void onRankData(RankExt.RankData rankData, int rankType) {
            // Stores even stale replies, so a later switch to that type finds its data in the
            // session instead of fetching again.
            SC.get(IHallService.class).getRankDataSession().setRankData(rankType, rankData);
            // Example: a request for type 5 is sent, then the user taps tab 1 (type 7); the late
            // type-5 reply is stored but not bound, so the type-7 list stays on screen.
            if (this.fragment.rankType != rankType) {
                return;
            }
            fragment.bindRankData(rankData);
        }
    }

    private void bindRankData(RankExt.RankData rankData) {
        // After onDestroyView the lookup cache is empty and getView() is null, so this lookup
        // returns null and binding stops here.
        if (_$_findCachedViewById(R.id.rvRank) == null) {
            //fragment view已经被销毁了
            return;
        }
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.layout_refresh);
        if (refreshLayout != null) {
            // Ends the spinner started by a swipe refresh; the null check covers a layout without
            // that view.
            refreshLayout.setRefreshing(false);
        }
        // Each case reads the RankData section for its type: 5 uses pkRank, 6 starRank, 7
        // richRank. Any other value binds nothing and leaves the current adapter in place.
        switch (rankType) {
            case 5:
                if (pkAdapter == null) {
                    pkAdapter = new PkAdapter();
                }
                RecyclerView rvRank = (RecyclerView) _$_findCachedViewById(R.id.rvRank);
                rvRank.setAdapter(pkAdapter);
                PkAdapter pkAdapter = this.pkAdapter;
                // Null data or a null section yields an empty list, which clears the list rather
                // than leaving old rows.
                pkAdapter.setItems(toRankBeans(rankData != null && rankData.pkRank != null ? rankData.pkRank.list : null));

                RankExt.RankInfo rankSelf = null;
                if (rankData != null) {
                    RankExt.RankList pkSection = rankData.pkRank;
                    if (pkSection != null) {
                        rankSelf = pkSection.myRank;
                    }
                }
                // A missing myRank converts to null, which hides the bottom bar.
                bindBottomBar(toRankBean(rankSelf));
                break;
            case 6:
                if (this.starAdapter == null) {
                    this.starAdapter = new StarAdapter(1);
                }
                rvRank = (RecyclerView) _$_findCachedViewById(R.id.rvRank);
                rvRank.setAdapter(starAdapter);
                StarAdapter starAdapter = this.starAdapter;
                starAdapter.setItems(toRankBeans(rankData != null && rankData.starRank != null ? rankData.starRank.list : null));

                rankSelf = null;
                if (rankData != null) {
                    RankExt.RankList starSection = rankData.starRank;
                    if (starSection != null) {
                        rankSelf = starSection.myRank;
                    }
                }
                bindBottomBar(toRankBean(rankSelf));

                break;
            case 7:
                if (richAdapter == null) {
                    richAdapter = new RichAdapter(1);
                }
                rvRank = (RecyclerView) _$_findCachedViewById(R.id.rvRank);
                rvRank.setAdapter(richAdapter);
                RichAdapter richAdapter = this.richAdapter;
                richAdapter.setItems(toRankBeans(rankData != null && rankData.richRank != null ? rankData.richRank.list : null));

                rankSelf = null;
                if (rankData != null) {
                    RankExt.RankList richSection = rankData.richRank;
                    if (richSection != null) {
                        rankSelf = richSection.myRank;
                    }
                }
                bindBottomBar(toRankBean(rankSelf));
                break;
        }
    }

    /**
     * Copies a proto RankInfo field by field into a RankBean; a null input gives null.
     */
    private RankBean toRankBean(RankExt.RankInfo rankInfo) {
        if (rankInfo == null) {
            return null;
        }
        RankBean rankBean = new RankBean();
        rankBean.setId(rankInfo.id);
        rankBean.setName(rankInfo.name);
        rankBean.setSex(rankInfo.sex);
        rankBean.setLevel(rankInfo.level);
        rankBean.setValue(rankInfo.value);
        rankBean.setResTime(rankInfo.resTime);
        rankBean.setGapVal(rankInfo.gapVal);
        rankBean.setIcon(rankInfo.icon);
        rankBean.setGiftId(rankInfo.giftId);
        rankBean.setGiftNum(rankInfo.giftNum);
        rankBean.setRanking(rankInfo.ranking);
        rankBean.setRoomId(rankInfo.roomId);
        rankBean.setPking(rankInfo.pking);
        rankBean.setTopUserInfo(rankInfo.topUserInfo);
        // Arrays.copyOf gives the bean its own array to wrap in a list, so later writes to the
        // proto's effect array do not show through.
        rankBean.setEffect(CollectionsKt.listOf(Arrays.copyOf(rankInfo.effect, rankInfo.effect.length)));
        return rankBean;
    }

    /**
     * A null array gives an empty list; a null element becomes a null item, because toRankBean
     * returns null for it.
     */
    private List<RankBean> toRankBeans(RankExt.RankInfo[] rankSelf) {
        List<RankBean> beans = new ArrayList<>();
        if (rankSelf != null) {
            for (RankExt.RankInfo rankInfo : rankSelf) {
                beans.add(toRankBean(rankInfo));
            }
        }
        return beans;
    }


    private void setupIndicator() {

        ((MagicIndicator) _$_findCachedViewById(R.id.rankMagicIndicator)).setBackgroundResource(com.vellara.skin.R.drawable.round_indicator_bg);

        IndicatorNavigator navigator = new IndicatorNavigator(getContext());
        navigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public TitleView getTitleView(Context context, int index) {
                ClipTitleView title = new ClipTitleView(context);
                title.setText(tabTitles.get(index));
                // The clip colour is what the part of the title under the moving indicator is
                // drawn in, over white text elsewhere.
                title.setClipColor(ColorUtil.parseColor("#9766FE"));
                title.setTextColor(Color.WHITE);
                title.setPadding(DisplayUtil.dip2px(20), title.getPaddingTop(), DisplayUtil.dip2px(20), title.getPaddingBottom());
                // A click changes the rank type and loads its data, moves the indicator, and tells
                // indicatorHelper so the attached indicator stays in step.
                title.setOnClickListener((View view) -> {
                    switchRankType(index);
                    ((MagicIndicator) _$_findCachedViewById(R.id.rankMagicIndicator)).onPageSelected(index);
                    indicatorHelper.handlePageSelected(index);
                });
                return title;
            }

            @Override
            public Indicator2 getIndicator(Context context) {
                LineIndicator indicator = new LineIndicator(context);
                // The pill fills the 32dp bar minus a 1dp margin above and below. At density 3
                // that is 96 − 2×3 = 90px high with a 45px corner radius, so the ends are fully
                // round.
                float radius = DensityUtils.dpToPx(32);
                float yOffset = DensityUtils.dpToPx(1);//像素
                radius = radius - 2 * yOffset;
                indicator.setLineHeight(radius);
                indicator.setRoundRadius(radius / 2);

                indicator.setYOffset(yOffset);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        ((MagicIndicator) _$_findCachedViewById(R.id.rankMagicIndicator)).setNavigator(navigator);
        indicatorHelper.attachMagicIndicator(((MagicIndicator) _$_findCachedViewById(R.id.rankMagicIndicator)));
    }


    /**
     * Maps tab index to rank type code: 0→5, 1→7, 2→6. An unknown index keeps the current type but
     * still reloads it.
     */
    public void switchRankType(int index) {
        switch (index) {
            case 0:
                rankType = 5;
                break;
            case 1:
                rankType = 7;
                break;
            case 2:
                rankType = 6;
                break;
            default:
                break;
        }
        // Reads the new type from the session first and fetches only if nothing is stored; the
        // fetched reply is bound only if this type is still current.
        loadRankFromSession();
    }

    @SuppressLint("SetTextI18n")
    private void bindBottomBar(RankBean rankBean) {
        // A null bean hides the whole bar and returns before touching any of its child views.
        if (rankBean == null) {
            LinearLayout rank_bottom_linear_layout = (LinearLayout) _$_findCachedViewById(R.id.rank_bottom_linear_layout);
            rank_bottom_linear_layout.setVisibility(View.GONE);
            return;
        } else {
            LinearLayout rank_bottom_linear_layout = (LinearLayout) _$_findCachedViewById(R.id.rank_bottom_linear_layout);
            rank_bottom_linear_layout.setVisibility(View.VISIBLE);
        }

        FilterSpecialCharTextView rankName = (FilterSpecialCharTextView) _$_findCachedViewById(R.id.rankName);
        rankName.setText(rankBean.getName());

        // The effect is looked up with 3 from the bean's effect list; the head frame is shown only
        // when a config with a non-empty url comes back, and hidden otherwise.
        app.proto.CommonProtos.EffectConfig effect = SC.get(IEffectService.class).getEffect(
                rankBean.getEffect(), 3);
        if (effect != null && !TextUtils.isEmpty(effect.url)) {
            ImageView head_frame = (ImageView) _$_findCachedViewById(R.id.head_frame);
            head_frame.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(getContext(), effect.url, (ImageView) _$_findCachedViewById(R.id.head_frame));
        } else {
            ImageView head_frame = (ImageView) _$_findCachedViewById(R.id.head_frame);
            head_frame.setVisibility(View.GONE);
        }

        // Type 5 shows a rounded square head image and the MVP block instead of the level badge;
        // the other types show the badge and hide the MVP block.
        if (rankType == 5) {
            ImageLoader2.getInstance().loadRadius((ImageView) _$_findCachedViewById(R.id.rankImgHead), 10, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder2, PathData.getHeadImgUrl(rankBean.getIcon(), 2));
            ImageView iv_type = (ImageView) _$_findCachedViewById(R.id.iv_type);
            iv_type.setVisibility(View.GONE);

            ConstraintLayout mvpFrame = (ConstraintLayout) _$_findCachedViewById(R.id.mvpFrame);
            mvpFrame.setVisibility(View.VISIBLE);
            // With no topUserInfo, the MVP image and name keep whatever an earlier bind put there.
            if (rankBean.getTopUserInfo() != null) {
                ImageLoader2.getInstance().loadImage((GlideImageView) _$_findCachedViewById(R.id.ivPkMvpHead), PathData.getHeadImgUrl(rankBean.getTopUserInfo().icon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                TextView tvPkMvpName = (TextView) _$_findCachedViewById(R.id.tvPkMvpName);
                tvPkMvpName.setText(rankBean.getTopUserInfo().name);
            }
        } else {
            HeadImageLoader.loadHeadForFragment(this, rankBean.getIcon(), (ImageView) _$_findCachedViewById(R.id.rankImgHead));
            ImageView iv_type = (ImageView) _$_findCachedViewById(R.id.iv_type);
            iv_type.setVisibility(View.VISIBLE);
            ImageView iv_type1 = (ImageView) _$_findCachedViewById(R.id.iv_type);
            // The badge drawable is chosen from the entry's level by SpanIconUtils.HELPER.
            iv_type1.setBackground(SpanIconUtils.HELPER.getSvipBadge(getContext(), rankBean.getLevel()));

            ConstraintLayout mvpFrame = (ConstraintLayout) _$_findCachedViewById(R.id.mvpFrame);
            mvpFrame.setVisibility(View.GONE);
        }


        TextView rankIndex;
        // Rankings 0 and above 100 show the "未上榜" text; for example 101 shows it, while 100 shows
        // "100".
        if (rankBean.getRanking() == 0 || rankBean.getRanking() > 100) {
            rankIndex = (TextView) _$_findCachedViewById(R.id.rankIndex);
            rankIndex.setText("未上榜");
        } else {
            rankIndex = (TextView) _$_findCachedViewById(R.id.rankIndex);
            rankIndex.setText(String.valueOf(rankBean.getRanking()));
        }
        TextView rankValue = (TextView) _$_findCachedViewById(R.id.rank_gapval);
        // NumberFormatter turns the raw value into a display string, which is inserted into the
        // rank_pk_score_value resource string.
        String value = NumberFormatter.INSTANCE.format(rankBean.getValue());
        rankValue.setText(getString(com.vellara.skin.R.string.rank_pk_score_value, value));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps views from the destroyed hierarchy from being returned once a
        // new view is created.
        _$_clearFindViewByIdCache();
    }


    /**
     * Maps boxed int view ids to views found under the fragment's root view.
     */
    private HashMap _$_findViewCache;


    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) this._$_findViewCache.clear();
    }


    /**
     * Creates the map on first use. A miss searches getView(); with no root view it returns null
     * without caching anything. A null findViewById result is stored but looked up again next
     * time, because a null get counts as a miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
