/*
 * Shows a bottom-sheet ranking dialog with two tabs, today and week, plus a footer row for the
 * current user's own rank. The constructor builds the list adapter and registers for events.
 * show() creates the dialog lazily, and its onUpdate callback binds the footer views; on its first
 * run it also sets up the tab indicator, attaches the adapter and sends the first request.
 * Requests go through requestRankData with the selected tab as the rank type. Results arrive later
 * in getEggRankData on the main thread, which caches each tab's list separately and refreshes the
 * adapter only for the visible tab. unregister ends the event subscription.
 */
package com.vellara.app.egg.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.ui.indicateView.IndicatorListUtils;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.navigator.common.IndicatorNavigator;
import com.talmero.ui.indicateView.navigator.common.base.IndicatorAdapter;
import com.talmero.ui.indicateView.navigator.common.base.Indicator2;
import com.talmero.ui.indicateView.navigator.common.base.TitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.navigator.common.titles.ColorTitleView;
import com.dalsarel.DisplayUtil;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.egg.R;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.egg.serviceapi.EggService3;
import com.vellara.app.user.model.UserModels;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.utils.NumberFormatUtil;
import com.vellara.app.widgets.adapter.ContextBindingAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.LevelBadgeDrawable;
import com.vellara.skin.R.color;
import com.vellara.skin.R.drawable;
import com.vellara.skin.R.string;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ObjectUtils;

import proto.crack.CrackProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EggRankWidget {
    /**
     * One adapter is shared by both tabs; its contents are swapped between todayList and weekList
     * rather than keeping two adapters.
     */
    public ContextBindingAdapter<CrackProto.RankItem> rankAdapter;
    private Context context;
    private BottomDialog bottomDialog;
    private MagicIndicator magicIndicator;
    private ListView listView;

    /**
     * Index of the selected tab: 0 for today and 1 for week. The same value is passed as the rank
     * type in requests.
     */
    private int currentTab = 0;
    /**
     * Per-tab caches filled from rank responses. They let a tab switch show data at once and
     * decide whether a new request is needed.
     */
    private List<CrackProto.RankItem> todayList, weekList;
    private IndicatorListUtils indicatorHelper = new IndicatorListUtils();

    private TextView myNameView;
    private TextView myPriceView;
    private TextView myIndexView;
    private ImageView myHeadView;
    private ImageView mySexView;
    private ImageView myIndexIconView;
    private ImageView myWealthLevelView, myCharmLevelView;

    public EggRankWidget(Context context) {
        this.context = context;
        initAdapters();
        // Registering here means rank events are delivered from construction onward, even before
        // show() has bound the footer views.
        EventBus.register(this);
    }

    private void initAdapters() {
        rankAdapter = new ContextBindingAdapter<CrackProto.RankItem>(context, R.layout.egg_rank_item) {
            @Override
            public void bind(ViewHolder holder, CrackProto.RankItem item, int position) {
                ImageView headView = (ImageView) holder.findView(R.id.egg_head);
                ImageView indexIcon = (ImageView) holder.findView(R.id.index_iv);
                TextView indexTextView = (TextView) holder.findView(R.id.index_tv);
                // Names are passed through ObjectUtils.truncate with a limit of 5 before display.
                holder.setText(R.id.name_text, ObjectUtils.truncate(item.name, 5));
                // The top three positions show a medal icon instead of a number
                if (position < 3) {
                    indexIcon.setVisibility(View.VISIBLE);
                    indexTextView.setVisibility(View.GONE);
                    if (position == 0)
                        indexIcon.setImageResource(drawable.egg_icon_rank_1);
                    else if (position == 1)
                        indexIcon.setImageResource(drawable.egg_icon_rank_2);
                    else if (position == 2)
                        indexIcon.setImageResource(drawable.egg_icon_rank_3);
                } else {
                    indexTextView.setVisibility(View.VISIBLE);
                    indexIcon.setVisibility(View.GONE);
                    // Positions are zero-based, so the fourth row (position 3) shows "4".
                    indexTextView.setText(String.valueOf(position + 1));
                }
                holder.setText(R.id.price_text, NumberFormatUtil.instance.formatCount(item.price));
                HeadImageLoader.loadHead(EggRankWidget.this.context, item.icon, headView, false);
                ImageView sexImage = (ImageView) holder.findView(R.id.sex_iv);
                // A sex value of 2 selects the male icon; every other value gets the female icon.
                sexImage.setImageResource(item.sex == 2 ? drawable.gender_man : drawable.gender_girl);
                ImageView wealthLevel = (ImageView) holder.findView(R.id.ivWealthLevel);
                // The badge is drawn at 20dp. The footer uses the same arguments, so list and
                // footer badges match.
                wealthLevel.setImageDrawable(LevelBadgeDrawable.Companion.createLevelBadgeSized(EggRankWidget.this.context, item.wealthLevel, 3, 0, DensityUtil.dp2px(20.0F)));
                ImageView charmLevel = (ImageView) holder.findView(R.id.ivCharmLevel);
                charmLevel.setImageDrawable(LevelBadgeDrawable.Companion.createLevelBadgeSized(EggRankWidget.this.context, item.charmLevel, 6, 0, DensityUtil.dp2px(20.0F)));
            }
        };
        todayList = new ArrayList<>();
        weekList = new ArrayList<>();
    }

    @SuppressLint("ValidFragment")
    public void show() {
        // The dialog is built only once. On the first show the request is left to initIndicator,
        // and the else branch refreshes the data on each later show.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(context) {
                @Override
                public int getLayoutResId() {
                    return R.layout.egg_rank;
                }

                @Override
                public void onUpdate(DialogHolder viewHolder) {
                    // Footer views are looked up each time onUpdate runs, so they refer to the
                    // dialog's current layout.
                    myNameView = (TextView) viewHolder.getView(R.id.tvMyName);
                    myPriceView = (TextView) viewHolder.getView(R.id.tvMyPrice);
                    myIndexView = (TextView) viewHolder.getView(R.id.tvIndex);
                    myIndexIconView = (ImageView) viewHolder.getView(R.id.ivIndex);
                    myHeadView = (ImageView) viewHolder.getView(R.id.ivHead);
                    mySexView = (ImageView) viewHolder.getView(R.id.ivSex);
                    myCharmLevelView = (ImageView) viewHolder.getView(R.id.ivCharmLevel);
                    myWealthLevelView = (ImageView) viewHolder.getView(R.id.ivWealthLevel);
                    // The list and indicator are set up only once. The null check on
                    // magicIndicator keeps initIndicator, its listeners and its first request from
                    // running again.
                    if (listView == null)
                        listView = (ListView) viewHolder.getView(R.id.listview);
                    if (magicIndicator == null) {
                        magicIndicator = (MagicIndicator) viewHolder.getView(R.id.indicator);
                        initIndicator();
                    }
                }
            };
        } else {
            requestRankData();
        }
        bottomDialog.dimEnabled(false);
        bottomDialog.show();
    }

    private void initIndicator() {
        final List<String> titles = new ArrayList<>();
        titles.add(DisplayUtil.getString(string.egg_today));
        titles.add(DisplayUtil.getString(string.egg_week));
        IndicatorNavigator commonNavigator = new IndicatorNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            public TitleView getTitleView(Context context, final int i) {
                ColorTitleView colorTitleView = new ColorTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        // The selected title is bold and deselected titles are normal, on top of
                        // the color change made by ColorTitleView.
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
                colorTitleView.setText(titles.get(i));
                colorTitleView.setTextSize(16.0F);
                // Unselected titles use white at alpha 0x80 and the selected one solid white.
                colorTitleView.setNormalColor(ColorUtil.parseColor("#80FFFFFF"));
                colorTitleView.setSelectedColor(EggRankWidget.this.context.getResources().getColor(color.white));
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap swaps that tab's cached list into the shared adapter at once. A
                        // request is sent only while the cache is still empty, so returning to a
                        // loaded tab reuses its earlier data.
                        currentTab = i;
                        if (currentTab == 0) {
                            rankAdapter.replaceAll(todayList);
                            if (todayList.size() == 0)
                                requestRankData();
                        } else if (currentTab == 1) {
                            rankAdapter.replaceAll(weekList);
                            if (weekList.size() == 0)
                                requestRankData();
                        }
                        // Both the indicator and the helper attached below are told of the new
                        // index here, so the underline and selected title follow the tap.
                        magicIndicator.onPageSelected(i);
                        indicatorHelper.selectIndex(i);
                    }
                });
                return colorTitleView;
            }

            public Indicator2 getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(DisplayUtil.dp2px(4.0F));
                indicator.setLineHeight(DisplayUtil.dp2px(4.0F));
                indicator.setLineWidth(DisplayUtil.dp2px(16.0F));
                indicator.setMode(2);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setColors(new Integer[]{ColorUtil.parseColor("#FF9572FF")});
                indicator.setYOffset(DensityUtil.dp2px(2.0F));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        indicatorHelper.attach(magicIndicator);
        // The adapter is attached before the first request so that the response can fill the
        // visible list.
        listView.setAdapter(rankAdapter);
        // First load, for the tab held in currentTab, which is 0 unless a tab was already chosen.
        requestRankData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A row with no item is ignored rather than posting a session for a missing user.
                if (rankAdapter == null || rankAdapter.getItem(i) == null)
                    return;
                final long uid = rankAdapter.getItem(i).userId;
                // Posts the tapped row's user id wrapped in UserModels.SessionParams to the event
                // bus.
                EventBus.post(new UserModels.SessionParams(uid, false));
            }
        });
    }

    private void requestRankData() {
        // The tab index doubles as the rank type: 0 asks for today's list and 1 for the week's.
        // The answer comes back as an EggEvents.RankEvent handled in getEggRankData.
        ServiceLocator.getService(EggService3.class).getEggMgr().requestRank(currentTab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEggRankData(EggEvents.RankEvent event) {
        if(context == null){
            return;
        }
        CrackProto.RankItem[] rankList = event.getRankRes().rankList;
        // An empty or null list leaves both caches and the adapter untouched, so the previous data
        // stays shown.
        if (rankList != null && rankList.length > 0) {
            if (event.getRankRes().rankType == 0) {
                // The cache is cleared before adding, so a repeated response replaces the old
                // entries instead of appending to them.
                todayList.clear();
                todayList.addAll(Arrays.asList(rankList));
                // The list is only refreshed when this response belongs to the selected tab.
                if (currentTab == 0)
                    rankAdapter.replaceAll(todayList);
            } else if (event.getRankRes().rankType == 1) {
                weekList.clear();
                weekList.addAll(Arrays.asList(rankList));
                if (currentTab == 1)
                    rankAdapter.replaceAll(weekList);
            }
        }
        if (event.getRankRes() != null) {
            CrackProto.RankItem ri = event.getRankRes().myRank;
            if (ri != null) {
                // Rank 0 or below gets text size 12 for the "not ranked" text set below; a real
                // rank gets 15.
                myIndexView.setTextSize(ri.rank <= 0 ? 12 : 15);
                HeadImageLoader.loadHead(context, ri.icon, myHeadView, false);
                mySexView.setImageResource(ri.sex == 2 ? drawable.gender_man : drawable.gender_girl);
                myNameView.setText(ri.name);
                int num = ri.price;
                // The price uses the same formatCount as the list rows, so the footer and the list
                // read alike.
                myPriceView.setText(NumberFormatUtil.instance.formatCount(num));
                myWealthLevelView.setImageDrawable(LevelBadgeDrawable.Companion.createLevelBadgeSized(context, ri.wealthLevel, 3, 0, DensityUtil.dp2px(20.0F)));
                myCharmLevelView.setImageDrawable(LevelBadgeDrawable.Companion.createLevelBadgeSized(context, ri.charmLevel, 6, 0, DensityUtil.dp2px(20.0F)));
                // Ranks 1 to 3 show a medal icon; others show the number or a "not ranked" text
                if (ri.rank < 4 && ri.rank > 0) {
                    myIndexIconView.setVisibility(View.VISIBLE);
                    myIndexView.setVisibility(View.GONE);
                    if (ri.rank == 1)
                        myIndexIconView.setImageResource(drawable.egg_icon_rank_1);
                    else if (ri.rank == 2)
                        myIndexIconView.setImageResource(drawable.egg_icon_rank_2);
                    else if (ri.rank == 3)
                        myIndexIconView.setImageResource(drawable.egg_icon_rank_3);
                } else {
                    myIndexView.setVisibility(View.VISIBLE);
                    myIndexIconView.setVisibility(View.GONE);
                    // Example: rank 0 shows the has_not_in_rank string, and rank 7 shows "7".
                    myIndexView.setText(ri.rank <= 0 ? context.getString(string.has_not_in_rank) : String.valueOf(ri.rank));
                }
            }
        }
    }

    public void unregister() {
        // Pairs with the register call in the constructor; until it runs, the widget keeps
        // receiving rank events.
        EventBus.unregister(this);
    }
}
