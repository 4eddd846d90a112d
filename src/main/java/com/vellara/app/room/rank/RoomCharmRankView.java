/*
 * Shows a room's rank panel: a tab strip for day, week, month and total periods, a list of ranked
 * users, and a header row describing one user's own position. A tab tap stores the chosen period
 * flag, asks the presenter for that rank and restyles the tabs at once. When the presenter answers
 * through onRankInfoLoaded, answers for another room are dropped. Otherwise the tabs are synced to
 * the answer's flag, the list is rebuilt as rank-plus-VIP beans for the adapter, and the header is
 * filled. selectRankFlag is the shared state that ties taps, requests and tab styling together,
 * with 6 standing for the total period.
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

import butterknife.OnClick;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.loader.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomRankWithVipBean;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.room.utils.format.ValueFormatter;
import com.vellara.app.utils.LevelBadgeUtil;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

import java.util.ArrayList;

public class RoomCharmRankView extends BaseMvpCustomView<RoomCharmRankContract, RoomCharmRankPresenter> implements RoomCharmRankContract {
    private Context context;

    private RecyclerView recyclerView;
    private RoomCharmAdapter adapter;

    private TextView rankIndexText; //排名
    private ImageView rankHeadImage;//头像
    private ImageView rankSexImage; //性别
    private ImageView rankTypeImage;//富豪等级
    private TextView rankNameText;//名字
    private TextView rankValueText;//魅力值
    private TextView rankingText;//提示

    private TextView dayText; // day
    private TextView weekText;//week
    private TextView monthText;
    private TextView totalText;

    /**
     * This field is only read by the debug logs in the tab handlers; nothing here changes it.
     */
    private int selectRankType = 2;//选择那个榜单的标识

    /**
     * Holds the current period flag and starts at day (2). Every tab handler and show* method
     * writes it, and refreshRank sends it to the presenter.
     */
    private int selectRankFlag = 2;//选择那个榜单的标识
    private TextView rankIndexDesText;

    public RoomCharmRankView(Context context) {
        super(context);
        initContext(context);
    }

    public RoomCharmRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public RoomCharmRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {

        this.context = context;
    }

    @Override
    protected RoomCharmRankPresenter createPresenter() {
        return newPresenter();
    }

    protected RoomCharmRankPresenter newPresenter() {
        return new RoomCharmRankPresenter();
    }

    protected void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rankIndexText = (TextView) findViewById(R.id.rankIndex);
        rankHeadImage = (ImageView) findViewById(R.id.rankImgHead);
        rankSexImage = (ImageView) findViewById(R.id.rankSex);
        rankTypeImage = (ImageView) findViewById(R.id.iv_type);
        rankNameText = (TextView) findViewById(R.id.rankName);
        rankValueText = (TextView) findViewById(R.id.tv_value);
        rankingText = (TextView) findViewById(R.id.tvRanking);
        dayText = (TextView) findViewById(R.id.day_text);
        weekText = (TextView) findViewById(R.id.week_text);
        monthText = (TextView) findViewById(R.id.month_text);
        totalText = (TextView) findViewById(R.id.total_text);
        rankIndexDesText = (TextView) findViewById(R.id.rankIndexDes);

    }

    /**
     * The adapter starts with style 1, and the first response replaces that with the style the
     * server sends.
     */
    protected void setView() {
        adapter = new RoomCharmAdapter();
        adapter.setRankStyle(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each tab routes to its on*Show handler, which ignores taps on the tab that is already
     * selected.
     */
    protected void setListener() {
        dayText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayShow();
            }
        });
        weekText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWeekShow();
            }
        });
        monthText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMonthShow();
            }
        });
        totalText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTotalShow();
            }
        });
    }

    public int getContentViewId() {
        return R.layout.room_charm_rank_view;
    }

    @Override
    public void onRankInfoLoaded(ChairMessages.GetRoomRankListRsp rankListRsp) {
        int rankStyle = rankListRsp.rankStyle;
        int rankFlag = rankListRsp.rankFlag;// DayRank=2,WeekRank=3,MonthRank=4..
        if (rankListRsp.roomId != getPresenter().getRoomId()) {
            return;
        }
        switchRankType(rankFlag);
        fillRankList(rankListRsp, rankStyle);
        bindTopInfo(rankListRsp);
    }

    @Override
    public void onDataEmpty() {
    }

    /**
     * Pairs each rank item with its VIP info, looked up by user id. A null map leaves every bean's
     * VIP info null.
     */
    private void fillRankList(ChairMessages.GetRoomRankListRsp rankListRsp, int rankStyle) {
        ArrayList<RoomRankWithVipBean> rankList = new ArrayList<>();
        for (CommonProtos.RankItem rankItem : rankListRsp.rankList) {
            RoomRankWithVipBean rankWithVipBean = new RoomRankWithVipBean();
            rankWithVipBean.setRank(rankItem);
            rankWithVipBean.setUserVipInfo(rankListRsp.vipInfoMap==null?null:rankListRsp.vipInfoMap.get(rankItem.userId));
            rankList.add(rankWithVipBean);
        }
        // Guards against a response that arrives before setView has built the adapter, so setItems
        // always has a target.
        if (adapter == null){
            adapter = new RoomCharmAdapter();
            adapter.setRankStyle(1);
        }
        // The server's style replaces any earlier style, so the kind of badge on each row follows
        // the response.
        adapter.setRankStyle(rankStyle);
        adapter.setItems(rankList);
    }

    private void bindTopInfo(ChairMessages.GetRoomRankListRsp rankListRsp) {
        // A missing header leaves the previous header content untouched.
        ChairMessages.RankHeadInfo rankHeadInfo = rankListRsp.headInfo;
        if (rankHeadInfo != null) {
            rankSexImage.setImageResource((rankHeadInfo.sex == 1) ? com.vellara.skin.R.drawable.gender_man : com.vellara.skin.R.drawable.gender_girl);
            ImageLoader.getInstance()
                    .load(rankHeadImage, PathData.getHeadImgUrl(rankHeadInfo.icon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

            rankHeadImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts true as the second argument, while the top-one row posts false for the
                    // same event type.
                    CoreEventBus.post(new RoomEvents.UserCardEvent(rankHeadInfo.userId, true));
                }
            });

            // The header badge always uses the charm-level icon, whatever rankStyle the response
            // carries; level 0 hides it.
            if (rankHeadInfo.level == 0) {
                rankTypeImage.setVisibility(GONE);
            } else {
                rankTypeImage.setVisibility(VISIBLE);

                LevelBadgeUtil.Companion.loadCharmLevelIcon(getContext(), rankHeadInfo.level, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                    @Override
                    public void onLoaded(Drawable drawable) {
                        rankTypeImage.setBackground(drawable);
                    }
                });
            }
            rankNameText.setText(rankHeadInfo.nickname);
            // The distance score is the default value shown. For the top-ranked user it is
            // replaced below by that user's own score.
            rankValueText.setText(ValueFormatter.format(rankHeadInfo.distanceScore));

            // Worked cases: rankIndex 1 hides the hint and shows the user's score. rankIndex 5
            // shows the hint, the distance score and the digit 5. A rankIndex of 0 or below means
            // unranked, so the numeric index is hidden, the description view is shown and the hint
            // gets a different label.
            if (rankHeadInfo.rankIndex > 0) {
                if (rankHeadInfo.rankIndex == 1) {
                    rankingText.setVisibility(View.GONE);
                    rankValueText.setText(ValueFormatter.format(rankHeadInfo.score));

                } else {
                    rankingText.setVisibility(View.VISIBLE);
                    rankingText.setText("\u8ddd\u4e0a\u4e00\u540d");
                }
                rankIndexDesText.setVisibility(View.GONE);
                rankIndexText.setVisibility(VISIBLE);
                rankIndexText.setText(String.valueOf(rankHeadInfo.rankIndex));
            } else {
                rankingText.setVisibility(View.VISIBLE);
                rankingText.setText("\u8ddd\u4e0a\u699c");
                rankIndexText.setText("\u672a\u4e0a\u699c");
                rankIndexText.setVisibility(View.GONE);
                rankIndexDesText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restyles only when the server's flag differs from the current one. After a local tap the two
     * already match, so nothing is restyled.
     */
    private void switchRankType(int rankFlag) {
        if (rankFlag != selectRankFlag) {
            showRankType(rankFlag);
        }

    }

    /**
     * Flags other than 2, 3, 4 and 6 change nothing, leaving both the tab styling and
     * selectRankFlag as they were.
     */
    private void showRankType(int rankType) {
        if (rankType == 2) {
            showDayRank();
        } else if (rankType == 3) {
            showWeekRank();
        } else if (rankType == 4) {
            showMonthRank();
        } else if (rankType == 6) {
            showTotalRank();
        }
    }

    @OnClick
    public void onWeekShow() {
        Logger.debug("RoomRankView", "onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectRankFlag, selectRankType);
        if (selectRankFlag == 3) {
            // 已经选择就忽略了
            return;
        }
        selectRankFlag = 3;
        refreshRank();
    }

    @OnClick
    public void onMonthShow() {
        Logger.debug("RoomRankView", "onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectRankFlag, selectRankType);
        if (selectRankFlag == 4) {
            // 已经选择就忽略了
            return;
        }
        selectRankFlag = 4;
        refreshRank();
    }

    @OnClick
    public void onTotalShow() {
        if (selectRankFlag == 6) {
            // 已经选择就忽略了
            return;
        }
        selectRankFlag = 6;
        refreshRank();
    }

    @OnClick
    public void onDayShow() {
        if (selectRankFlag == 2) {
            // 已经选择就忽略了
            return;
        }
        selectRankFlag = 2;
        refreshRank();
    }

    /**
     * Each show* method sets the flag itself, so when switchRankType adopts a server flag the
     * selection follows it. The chosen tab gets white text and the indicator background; the other
     * three get the rank color and no background. The four methods mirror each other, so a new tab
     * must be added to all of them.
     */
    private void showDayRank() {
        Logger.info("RoomRankView", "showDayRank");
        selectRankFlag = 2;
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
        Logger.info("RoomRankView", "showWeekRank");
        selectRankFlag = 3;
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
        Logger.info("RoomRankView", "showTotalRank");
        selectRankFlag = 6;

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
     * Requests first, then restyles the tabs. The first argument to requestRank is fixed at 2 here
     * and in resetToDay.
     */
    public void refreshRank() {
        getPresenter().requestRank(2, selectRankFlag);
        showRankType(selectRankFlag);
    }

    /**
     * Unlike onDayShow, this always requests the day rank again, even when day is already
     * selected. showDayRank then sets the flag back to 2.
     */
    public void resetToDay() {
        getPresenter().requestRank(2, 2);
        showRankType(2);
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
}
