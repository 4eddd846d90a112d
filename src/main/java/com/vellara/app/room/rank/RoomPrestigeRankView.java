/*
 * Shows a room's ranking as a list, a panel for the current user's own rank, and four period tabs.
 * A tab click stores the period in selectRankFlag and calls refreshRank, which asks the presenter
 * for that period and restyles the tabs at once. The presenter answers through onRankInfoLoaded.
 * It drops answers for another room, syncs the tabs to the period the answer carries, fills the
 * adapter and binds the user's own row. selectRankFlag is the shared record of the selected
 * period: every show method writes it, and every tab click method reads it to skip repeat
 * requests.
 */
package com.vellara.app.room.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.data.beans.RoomRankWithVipBean;
import com.vellara.app.room.utils.format.ValueFormatter;
import com.vellara.app.utils.LevelBadgeUtil;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoomPrestigeRankView extends BaseMvpCustomView<RoomCharmRankContract, RoomCharmRankPresenter> implements RoomCharmRankContract {
    private RecyclerView recyclerView;

    /**
     * Kept from the constructor; the show methods read tab colors and the indicator drawable from
     * its resources.
     */
    private Context context;

    private RoomCharmAdapter charmAdapter;

    /**
     * Passed unchanged as the first argument of both rank requests; nothing in this class ever
     * changes it.
     */
    private int selectRankType = 1;
    /**
     * Starts at the day period, so tapping the day tab before any other tab sends no request.
     */
    private int selectRankFlag = 2;   //显示日榜2 周榜3 月榜4 总榜6

    private TextView rankIndex;
    private ImageView rankImgHead;
    private ImageView rankSex;
    private ImageView typeIcon;
    private TextView rankName;
    private TextView valueText;
    private TextView rankingText;

    private TextView dayText;
    private TextView weekText;
    private TextView monthText;
    private TextView totalText;
    private TextView rankIndexDes;

    @Override
    protected RoomCharmRankPresenter createPresenter() {
        return newPresenter();
    }

    public RoomPrestigeRankView(Context context)
    {
        super(context);
        setContext(context);
    }

    public RoomPrestigeRankView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContext(context);
    }

    public RoomPrestigeRankView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Protected so a subclass can supply another presenter; createPresenter only forwards here.
     */
    protected RoomCharmRankPresenter newPresenter() {
        return new RoomCharmRankPresenter();
    }

    /**
     * None of the code that later uses these views checks them for null, so they must be bound
     * before any response or tab click arrives.
     */
    protected void findView() {
        recyclerView = findViewById(R.id.recyclerView);
        rankIndex = findViewById(R.id.rankIndex);
        rankImgHead = findViewById(R.id.rankImgHead);
        rankSex = findViewById(R.id.rankSex);
        typeIcon = findViewById(R.id.iv_type);
        rankName = findViewById(R.id.rankName);
        valueText = findViewById(R.id.tv_value);
        rankingText = findViewById(R.id.tvRanking);

        dayText = findViewById(R.id.day_text);
        weekText = findViewById(R.id.week_text);
        monthText = findViewById(R.id.month_text);
        totalText = findViewById(R.id.total_text);
        rankIndexDes = findViewById(R.id.rankIndexDes);
    }

    /**
     * Rank style 2 holds only until the first response, whose paradigm replaces it in
     * fillRankList; LinearLayoutManager lays the rows out vertically by default.
     */
    protected void setView() {
        charmAdapter = new RoomCharmAdapter();
        charmAdapter.setRankStyle(2);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(charmAdapter);
    }

    /**
     * Each tab goes through its own click method, which ignores a tap on the period that is
     * already selected.
     */
    protected void setListener() {
        dayText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick();
            }
        });

        weekText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWeekClick();
            }
        });

        monthText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMonthClick();
            }
        });

        totalText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTotalClick();
            }
        });
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void refreshList() {
        // The adapter may not exist yet, so a refresh that comes before it does nothing.
        if (charmAdapter != null) {
            charmAdapter.notifyDataSetChanged();
        }
    }

    public int getContentViewId() {
        return R.layout.room_prestige_rank_view;
    }

    @Override
    public void onRankInfoLoaded(ChairMessages.GetRoomRankListRsp rankInfo) {
        int paradigm = rankInfo.paradigm;
        int rankType = rankInfo.rankType;// 2-日榜  3-周榜  4-月榜  6-总榜
        long roomId = rankInfo.roomId;

        // Answers for any room other than the presenter's current one are ignored, so a late reply
        // for a room left earlier cannot overwrite the list. The tabs switch first so the
        // highlighted period matches the data shown.
        if (roomId == getPresenter().getRoomId()) {
            switchRankType(rankType);

            fillRankList(rankInfo, paradigm);
            bindSelfInfo(rankInfo);
        }

    }

    /**
     * Each rank item is paired with the VIP info stored under its userId; with no map, or no entry
     * for that user, the bean gets null VIP info.
     */
    private void fillRankList(ChairMessages.GetRoomRankListRsp rankInfo, int currentRankStyle) {
        List<RoomRankWithVipBean> dataList = new ArrayList<>();
        for(CommonProtos.RankItem rankUser : rankInfo.ranks) {
            RoomRankWithVipBean bean = new RoomRankWithVipBean();
            bean.setRank(rankUser);
            bean.setUserVipInfo(rankInfo.vipInfoMap == null ? null : rankInfo.vipInfoMap.get(rankUser.userId));
            dataList.add(bean);
        }
        // Covers a response that arrives before setView built the adapter; the default style 2 set
        // here is replaced by the passed style on the next line.
        if (charmAdapter == null) {
            charmAdapter = new RoomCharmAdapter();
            charmAdapter.setRankStyle(2);
        }
        charmAdapter.setRankStyle(currentRankStyle);
        charmAdapter.setItems(dataList);
    }

    /**
     * When the response has no self entry, the panel keeps whatever the previous response put
     * there.
     */
    private void bindSelfInfo(ChairMessages.GetRoomRankListRsp rankInfo) {
        ChairMessages.SelfRankInfo selfInfo = rankInfo.selfRank;
        if (selfInfo != null) {
            // Sex 1 picks the male icon; every other value, 0 included, picks the female icon.
            rankSex.setImageResource(selfInfo.sex == 1 ? com.vellara.skin.R.drawable.gender_man : com.vellara.skin.R.drawable.gender_girl);

            ImageLoaderFactory.getInstance().displayImage(rankImgHead, PathData.getHeadImgUrl(selfInfo.headImg, 0),
                    com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

            // The listener is replaced on every bind and captures this response's self entry, so a
            // tap opens the card for the latest user id.
            rankImgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreEventBus.post(new RoomEvents.UserCardEvent(selfInfo.userId, true));
                }
            });

            // Level 0 hides the badge. Otherwise the wealth-level icon is requested at size 20 and
            // set as the background only when the loader calls back, so it can appear after the
            // rest of the panel.
            if (selfInfo.level == 0) {
                typeIcon.setVisibility(GONE);
            }else {
                typeIcon.setVisibility(VISIBLE);
                LevelBadgeUtil.Companion.loadWealthLevelIcon(getContext(), selfInfo.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        typeIcon.setBackground(drawable);
                    }
                });
            }

            rankName.setText(selfInfo.name);
            // The gap is the default value; the first-place branch below overwrites it with the
            // score, since first place has no one above it.
            valueText.setText(ValueFormatter.format(selfInfo.gap));

            rankIndex.setText(String.valueOf(selfInfo.rank));
                // A rank above 0 means the user is listed. For rank 1 the gap label is hidden and
                // the score is shown. For rank 5 the label reads as distance to the previous place
                // and the gap stays. A rank of 0 or less hides the numeric index and shows
                // rankIndexDes, and the gap is read as the distance to getting onto the list.
                if (selfInfo.rank > 0) {
                    // 显示名次
                    if (selfInfo.rank == 1) {// 魅力第一
                        rankingText.setVisibility(GONE);//隐藏 距上榜
                        valueText.setText(ValueFormatter.format(selfInfo.score));
                    } else {// 第二名以及更低的名次
                        rankingText.setVisibility(VISIBLE);
                        rankingText.setText("距上一名");
                    }
                    rankIndexDes.setVisibility(GONE);
                    rankIndex.setVisibility(VISIBLE);
                    rankIndex.setText(String.valueOf(selfInfo.rank));
                } else {
                    rankingText.setVisibility(VISIBLE);
                    rankingText.setText("距上榜");
                    rankIndex.setText("未上榜");
                    rankIndex.setVisibility(GONE);
                    rankIndexDes.setVisibility(VISIBLE);
                }

        }


    }

    /**
     * Restyles only when the response's period differs from the stored one; a click has already
     * restyled the tabs in refreshRank, so the usual reply changes nothing here.
     */
    private void switchRankType(int rankType) {
        if (rankType != selectRankFlag) {
            showRankTab(rankType);
        }
    }
 

    //切换榜单类型，（日周月总榜单）
    private void showRankTab(int rankType) {
        // Values other than 2, 3, 4 and 6 match no branch, leaving both the tabs and
        // selectRankFlag unchanged.
        if (rankType == 2) {
            showDayRank();
        } else if (rankType == 3) {
            showWeekRank();
        } else if (rankType == 4) {
            showMonthRank();
        } else if (rankType == 6){
            showTotalRank();
        }
    }

    public void onWeekClick() {
        Logger.logFormat("RoomRankView", "onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d",
                selectRankFlag, selectRankType);
        // Returning early keeps a repeat tap from sending a second request; otherwise the flag is
        // stored before refreshRank reads it.
        if (selectRankFlag == 3) {
            return;
        }
        selectRankFlag = 3;
        refreshRank();
    }

    public void onMonthClick() {
        Logger.logFormat("RoomRankView", "onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d",
                selectRankFlag, selectRankType);
        if (selectRankFlag == 4) {
            return;
        }
        selectRankFlag = 4;
        refreshRank();
    }

    public void onTotalClick() {
        // Same guard as the other tab clicks, here for the total period.
        if (selectRankFlag == 6) {
            return;
        }
        selectRankFlag = 6;
        refreshRank();
    }


    public void onDayClick() {
        if (selectRankFlag == 2) {
            return;
        }
        selectRankFlag = 2;
        refreshRank();
    }

    /**
     * Each show method writes selectRankFlag itself, so a switch driven by a response also updates
     * the flag that the click guards read. The selected tab gets white text and the indicator
     * background; the other three get the rank color and no background.
     */
    private void showDayRank() {
        Logger.log("RoomRankView", "showDayRank");
        selectRankFlag = 2;
        //更新ui
        dayText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.white));
        weekText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        monthText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        totalText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));

        dayText.setBackground(context.getResources().getDrawable(com.vellara.skin.R.drawable.room_rank_indictor_text_bg));
        weekText.setBackground(null);
        monthText.setBackground(null);
        totalText.setBackground(null);
    }

    private void showWeekRank() {
        Logger.log("RoomRankView", "showWeekRank");
        selectRankFlag = 3;

        //更新ui
        dayText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        weekText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.white));
        monthText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        totalText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));

        dayText.setBackground(null);
        weekText.setBackground(context.getResources().getDrawable(com.vellara.skin.R.drawable.room_rank_indictor_text_bg));
        monthText.setBackground(null);
        totalText.setBackground(null);
    }

    private void showMonthRank() {
        selectRankFlag = 4;

        //更新ui
        dayText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        weekText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        monthText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.white));
        totalText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));

        dayText.setBackground(null);
        weekText.setBackground(null);
        monthText.setBackground(context.getResources().getDrawable(com.vellara.skin.R.drawable.room_rank_indictor_text_bg));
        totalText.setBackground(null);
    }


    private void showTotalRank() {
        Logger.log("RoomRankView", "showTotalRank");
        selectRankFlag = 6;


        //更新ui
        dayText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        weekText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        monthText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.rank_color));
        totalText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.white));

        dayText.setBackground(null);
        weekText.setBackground(null);
        monthText.setBackground(null);
        totalText.setBackground(context.getResources().getDrawable(com.vellara.skin.R.drawable.room_rank_indictor_text_bg));
    }


    /**
     * Requests the stored period and restyles the tabs at once, so the highlight changes before
     * the data arrives; onRankInfoLoaded fills the list later.
     */
    public void refreshRank() {
        getPresenter().requestRank(selectRankType, selectRankFlag);
        showRankTab(selectRankFlag);
    }

    /**
     * Unlike onDayClick there is no guard, so this always sends a day request even when day is
     * already selected; showRankTab(2) then stores 2 in selectRankFlag.
     */
    public void selectDayRank() {
        getPresenter().requestRank(selectRankType, 2);
        showRankTab(2);
    }


}
