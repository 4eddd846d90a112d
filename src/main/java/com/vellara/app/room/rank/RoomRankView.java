/*
 * Shows a room's rank panel. Tab clicks change selectedType or selectedFlag and call refreshRank,
 * which asks the presenter for that list and redraws the tabs at once. The presenter's reply comes
 * back through updateRank, which drops replies for another room, re-syncs the tabs to the reply's
 * type and period, then fills the list adapter and the current user's row. The tab drawing methods
 * share state in a fixed order: showRankTypeTab must run before showRankFlagTab because the period
 * highlight colour reads selectedType, and the period methods themselves write selectedFlag.
 * Tapping the empty area or calling close slides the panel down and then hides the whole view.
 */
package com.vellara.app.room.rank;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.loader.ImageLoader;
import com.vellara.app.common.ClanColorUtils;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.modules.room.R2;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.skin.R;
import com.dalvenix.core.EventDispatcher;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.mvp.BaseMvpLayout;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

import java.util.Arrays;

/**
 * Bottom-sheet style rank panel with two tab rows: type (1 wealth, 2 charm) and period (2 day, 3
 * week, 4 total), a rank list, and a fixed row for the current user. selectedType and selectedFlag
 * hold the tabs shown: the user's pick, then the latest reply's. The defaults select charm and day.
 */
public class RoomRankView extends BaseMvpLayout<RoomRankMvpView, RoomRankPresenter2> implements RoomRankMvpView {

    /**
     * Delegates to newPresenter, so a subclass can swap the presenter by overriding that protected
     * method alone.
     */
    @Override
    protected RoomRankPresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Stays null until the first accepted reply reaches bindRankList, which is why every other use
     * checks for null first.
     */
    private RoomRankAdapter rankAdapter;

    @BindView(R2.id.wealth_text)
    TextView mWealthText;
    @BindView(R2.id.wealth_line)
    View mWealthLine;
    @BindView(R2.id.charm_text)
    TextView mCharmText;
    @BindView(R2.id.charm_line)
    View mCharmLine;
    @BindView(R2.id.day_text)
    TextView mDayText;
    @BindView(R2.id.week_text)
    TextView mWeekText;
    @BindView(R2.id.total_text)
    TextView mTotalText;

    @BindView(R2.id.listview)
    ListView mRankListView;
    @BindView(R2.id.rank_self_photo)
    ImageView mRankSelfPhoto;
    @BindView(R2.id.tv_self_name)
    TextView mTvSelfName;
    @BindView(R2.id.rank_self_gold_number)
    TextView mRankSelfGoldNumber;
    @BindView(R2.id.rank_self_wealth)
    ImageView mRankSelfWealth;
    @BindView(R2.id.rank_self_charm)
    ImageView mRankSelfCharm;
    @BindView(R2.id.tv_self_rank)
    TextView mTvSelfRank;
    @BindView(R2.id.layout_room_rank_view)
    LinearLayout mLayoutRoomRankView;
    @BindView(R2.id.empty_layout)
    FrameLayout emptyView;
    @BindView(R2.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R2.id.gb_rank_self)
    GradientButton layoutSelfRank;
    @BindView(R2.id.tv_self_des)
    TextView tv_self_des;

    // 1: wealth, 2: charm
    private int selectedType = 2;
    // 2: day, 3: week, 4: total
    private int selectedFlag = 2;
    /**
     * Kept from whichever constructor ran, and used for every resource lookup and to build the
     * adapter.
     */
    private Context context;


    public RoomRankView(Context context) {
        super(context);
        initContext(context);
    }

    public RoomRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public RoomRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {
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

    protected RoomRankPresenter2 newPresenter() {
        return new RoomRankPresenter2();
    }

    protected void findView() {
        ButterKnife.bind(this);
    }

    protected void setView() {
    }

    protected void setListener() {
        // Returning true consumes every touch on the panel itself, so taps on it do not fall
        // through to views behind it.
        mLayoutRoomRankView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide when click 'empty' view
                animateHide();
            }
        });
    }

    public int getContentViewId() {
        return com.vellara.app.modules.room.R.layout.room_rank_view;
    }

    /**
     * Order matters here: refreshSelection runs before bindSelfRank because the self row's colours
     * read selectedType. On the first reply the adapter does not exist yet, so setType here is
     * skipped and bindRankList gives the new adapter its type instead.
     */
    @Override
    public void updateRank(ChairMessages.GetRoomRankListRsp rankInfo) {
        int type = rankInfo.rankType;
        int flag = rankInfo.rankFlag;
        long roomId = rankInfo.roomId;
        CommonProtos.RankItem[] rank = rankInfo.rankList;
        ChairMessages.SelfRankInfo selfRank = rankInfo.selfRank;
        // A reply whose roomId differs from the presenter's current room is ignored, leaving the
        // list, tabs and self row untouched.
        if (roomId != getPresenter().getRoomId()) {
            return;
        }
        if (rankAdapter != null) {
            rankAdapter.setType(type);
        }
        refreshSelection(type, flag);
        bindRankList(rank, type);
        bindSelfRank(selfRank);
    }

    @Override
    public void close() {
        this.animateHide();
    }

    @Override
    public void refreshList() {
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Slides the panel down by 500dp over 200 ms, then sets the whole RoomRankView, not just the
     * panel, to GONE.
     */
    private void animateHide() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mLayoutRoomRankView, "translationY", 0f, DensityUtil.dip2px(BaseApp.getApplication(), 500f));
        anim.setDuration(200L);
        anim.start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is changed through post, so it runs only after the animation callback
                // has returned.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Bind rank list data
     *
     */
    private void bindRankList(CommonProtos.RankItem[] rankInfos, int type) {
        // The first call creates and attaches the adapter; later calls only swap its data and rely
        // on updateRank having set the type. rankInfos must not be null, since Arrays.asList
        // throws on a null array.
        if (rankAdapter == null) {
            rankAdapter = new RoomRankAdapter(Arrays.asList(rankInfos), context);
            mRankListView.setAdapter(rankAdapter);
            rankAdapter.setType(type);
        } else {
            rankAdapter.setData(Arrays.asList(rankInfos));
        }
    }
    /**
     * 渲染底部固定排名
     */
    private void bindSelfRank(final ChairMessages.SelfRankInfo self) {
        // A reply without self info leaves the row showing whatever the previous reply put there.
        if (self == null) {
            return;
        }
        ImageLoader.getInstance()
                .loadImage(mRankSelfPhoto, PathData.getHeadImgUrl(self.headImg, 0), R.drawable.skin_ic_default_round_dark_placeholder);
        mRankSelfPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the avatar event with this user's id and true on the shared dispatcher;
                // its listeners decide what happens next.
                EventDispatcher.post(new RoomEvents.AvatarClickEvent(self.userId,true));
            }
        });
        mTvSelfName.setText(self.name);
        // The colour follows selectedType, which refreshSelection has set to the reply's type.
        mRankSelfGoldNumber.setTextColor(context.getResources().getColor(selectedType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
        mRankSelfGoldNumber.setText(String.valueOf(self.score));

        // A level of zero or below hides its badge instead of asking for an icon.
        if (self.wealthLevel > 0) {
            mRankSelfWealth.setVisibility(View.VISIBLE);
            mRankSelfWealth.setBackgroundResource(ClanColorUtils.getWealthLevelIcon(self.wealthLevel));
        } else {
            mRankSelfWealth.setVisibility(View.GONE);
        }
        if (self.charmLevel > 0) {
            mRankSelfCharm.setVisibility(View.VISIBLE);
            mRankSelfCharm.setBackgroundResource(ClanColorUtils.getCharmLevelIcon(self.charmLevel));
        } else {
            mRankSelfCharm.setVisibility(View.GONE);
        }
        //排名字体颜色
        mTvSelfRank.setTextColor(context.getResources().getColor(selectedType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
        // A positive rank shows the user's position. Otherwise the label switches and the gap
        // is shown instead.
        if (self.rank > 0) {
            tv_self_des.setText("当前榜单第");
            mTvSelfRank.setText(self.rank+"");
        } else {
            tv_self_des.setText("距上榜还需");
            mTvSelfRank.setText(self.gap+"");
        }
    }

    /**
     * 根据排行榜类型与日期类型刷新后台选中态
     *
     */
    private void refreshSelection(int type, int flag) {
        // On any mismatch selectedType follows the reply and both tab rows are redrawn, type first
        // so the period highlight uses the new type.
        if (type != selectedType || flag != selectedFlag) {
            // Example: with the defaults 2 and 2, a reply of type 1 and flag 3 sets selectedType
            // to 1 and draws the wealth tab, then showWeekRank sets selectedFlag to 3 and colours
            // the week text with color_fdad47.
            selectedType = type;
            showRankTypeTab(type);
            showRankFlagTab(flag);
        }
    }

    /**
     * Each period method writes selectedFlag itself, so setFlag below passes the new period. A
     * flag other than 2, 3 or 4 changes no tab and passes the previous selectedFlag on.
     */
    private void showRankFlagTab(int flag) {
        if (flag == 2) {
            showDayRank();
        }else if (flag == 3) {
            showWeekRank();
        } else if (flag == 4) {
            showTotalRank();
        }
        if (rankAdapter != null) {
            rankAdapter.setFlag(selectedFlag);
        }
    }

    /**
     * Neither branch changes selectedType. The click handlers and refreshSelection set it.
     */
    private void showRankTypeTab(int type) {
        if (type == 1) {
            showWealthRank();
        } else if (type == 2) {
            showCharmRank();
        }
    }

    @OnClick({R2.id.wealth_text})
    public void onWealthShow() {
        com.dalvenix.core.log.Logger.logFormat("RoomRankView", "onWealthShow mSelectRankType: %d", selectedType);
        // A tap on the type already shown returns early, so no repeat request is sent.
        if (selectedType == 1) {
            return;
        }
        selectedType = 1;
        // Switching rank type always resets the period to day before requesting.
        if (selectedFlag != 2) {
            selectedFlag = 2;
        }
        refreshRank();
    }

    @OnClick({R2.id.charm_text})
    public void onCharmShow() {
        com.dalvenix.core.log.Logger.logFormat("RoomRankView", "onCharmShow mSelectRankType: %d", selectedType);
        if (selectedType == 2) {
            return;
        }
        selectedType = 2;
        // Same reset as the wealth tab: a type change always starts on the day period.
        if (selectedFlag != 2) {
            selectedFlag = 2;
        }
        refreshRank();
    }

    @OnClick({R2.id.week_text})
    public void onWeekShow() {
        com.dalvenix.core.log.Logger.logFormat("RoomRankView", "onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectedFlag, selectedType);
        if (selectedFlag == 3) {
            return;
        }
        // Only the period changes here; the current type is kept for the request.
        selectedFlag = 3;
        refreshRank();
    }

    @OnClick({R2.id.total_text})
    public void onTotalShow() {
        com.dalvenix.core.log.Logger.logFormat("RoomRankView", "onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectedFlag, selectedType);
        if (selectedFlag == 4) {
            return;
        }
        selectedFlag = 4;
        refreshRank();
    }

    @OnClick({R2.id.day_text})
    public void onDayShow() {
        if (selectedFlag == 2) {
            return;
        }
        selectedFlag = 2;
        refreshRank();
    }

    private void showWealthRank() {
        com.dalvenix.core.log.Logger.log("RoomRankView", "showWealthRank");
        if (rankAdapter != null) {
            rankAdapter.setType(1);
        }
        // Both type labels stay white either way; only the underline, the title background and the
        // self-row background mark which type is active.
        mWealthText.setTextColor(context.getResources().getColor( R.color.white));
        mCharmText.setTextColor(context.getResources().getColor( R.color.white));
        mWealthLine.setVisibility(View.VISIBLE);
        mCharmLine.setVisibility(View.INVISIBLE);
        layoutTitle.setBackgroundResource(R.drawable.img_room_wealth_ranking_bg);
        layoutSelfRank.setBackgroundColor(ColorUtil.parseColor("#FFF5EA"));
    }

    private void showCharmRank() {
        if (rankAdapter != null) {
            rankAdapter.setType(2);
        }
        com.dalvenix.core.log.Logger.log("RoomRankView", "showCharmRank");
        mWealthText.setTextColor(context.getResources().getColor( R.color.white));
        mCharmText.setTextColor(context.getResources().getColor( R.color.white));
        mWealthLine.setVisibility(View.INVISIBLE);
        mCharmLine.setVisibility(View.VISIBLE);
        layoutTitle.setBackgroundResource(R.drawable.img_room_star_ranking_bg);
        layoutSelfRank.setBackgroundColor(ColorUtil.parseColor("#F3ECFF"));
    }

    private void showDayRank() {
        com.dalvenix.core.log.Logger.log("RoomRankView", "showDayRank");
        selectedFlag = 2;
        // The active period text takes COLOR_DT10 when selectedType is 2 (charm) and color_fdad47
        // otherwise, so selectedType must already hold the new type.
        mDayText.setTextColor(context.getResources().getColor(selectedType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
        mWeekText.setTextColor(context.getResources().getColor( R.color.white));
        mTotalText.setTextColor(context.getResources().getColor( R.color.white));
        // Only the active period gets the indicator background; the other two are cleared so an
        // earlier highlight does not linger.
        mDayText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
        mWeekText.setBackground(null);
        mTotalText.setBackground(null);
    }

    private void showWeekRank() {
        com.dalvenix.core.log.Logger.log("RoomRankView", "showWeekRank");
        selectedFlag = 3;
        mDayText.setTextColor(context.getResources().getColor( R.color.white));
        mTotalText.setTextColor(context.getResources().getColor( R.color.white));
        mWeekText.setTextColor(context.getResources().getColor(selectedType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
        mDayText.setBackground(null);
        mWeekText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
        mTotalText.setBackground(null);
    }

    private void showTotalRank() {
        com.dalvenix.core.log.Logger.log("RoomRankView", "showTotalRank");
        selectedFlag = 4;
        mDayText.setTextColor(context.getResources().getColor( R.color.white));
        mWeekText.setTextColor(context.getResources().getColor( R.color.white));
        mTotalText.setTextColor(context.getResources().getColor( selectedType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
        mDayText.setBackground(null);
        mWeekText.setBackground(null);
        mTotalText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
    }

    /**
     * Requests the list for the current selection and redraws both tabs straight away without
     * waiting for the reply. When the reply arrives, refreshSelection redraws again only if the
     * reply's type or period differs.
     */
    public void refreshRank() {
        getPresenter().requestRank(selectedType, selectedFlag);
        showRankTypeTab(selectedType);
        showRankFlagTab(selectedFlag);
    }
}
