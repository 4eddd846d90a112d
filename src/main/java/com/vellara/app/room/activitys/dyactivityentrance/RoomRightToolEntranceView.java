/*
 * Drives the room's right-side tool column: the vote button, the egg-smashing entry, the queue
 * ("dating") entry, the dispatch and clear buttons, a web entrance and a flower countdown.
 * findView fills the view fields, setView builds the egg controller and sets the first egg state,
 * and setListener wires the clicks; both of the latter read fields that findView assigns, so they
 * must run after it. The presenter answers role and state questions such as owner, admin, rank
 * size and auto-hitting. Services from ServiceLocator2 open panels, fetch vote info and push vote
 * lines into the local chat. onDestroyView releases the vote panel events, both timers, the
 * presenter and the egg controller.
 */
package com.vellara.app.room.activitys.dyactivityentrance;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.reflect.TypeToken;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.vote.IVoteService;
import com.dalsarel.http.internal.Convert;
import com.vellara.app.egg.EggController;
import com.vellara.app.egg.serviceapi.EggService;
import com.vellara.app.egg.serviceapi.EggManager;
import com.vellara.app.egg.serviceapi.bean.EggBean;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.order.OrderService;
import com.vellara.app.room.data.VoteResultBean;
import com.vellara.app.room.home.operation.rankmic.RankMicDialogFragment;
import com.vellara.app.room.plugin.vote.VotePanel;
import com.dalvenix.core.common.time.TimeUtil2;
import com.vellara.app.widgets.view.CountdownTimer;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.alibaba.android.arouter.launcher.ARouter;

import app.proto.ChairMessages;
import app.proto.entrance.WebEntranceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧工具栏入口
 */
public class RoomRightToolEntranceView
        extends BaseMvpCustomView<RoomRightToolView, RoomRightToolPresenter>
        implements RoomRightToolView, CountdownTimer.CountdownListener {

    @BindView(R.id.vote)
    public ImageView vote_image;
    @BindView(R.id.llt_egg_iv)
    public LinearLayout lltEggAnim;
    @BindView(R.id.img_entrance)
    ImageView mImgEntrance;
    @BindView(R.id.rl_entrance)
    FrameLayout mRlEntrance;
    @BindView(R.id.room_egg_hitting)
    public TextView mEggHitting;
    @BindView(R.id.egg_iv)
    public ImageView mIvEggOrigin;
    @BindView(R.id.room_dispatch_time_tv)
    public Chronometer mDispatchingTimeTv;
    @BindView(R.id.dispatch_ib)
    public ImageView mDispatchIb;
    @BindView(R.id.room_dispatch_clear_btn)
    public ImageView mClearPlayerBtn;
    /**
     * Passed to EggController in setView and stopped directly by stopEggAnim.
     */
    public LottieAnimationView eggAnimationView;
    private String dialogTag = "emojDialog";
    /**
     * Created on the first showVoteDialog call and reused afterwards; until then updateVoteState
     * has no panel to push info into.
     */
    private VotePanel voteDialog;
    private EggController eggController;
    private CountDownTimer hitCountDownTimer;
    protected ConstraintLayout datingLayout;
    /**
     * 排队相关的view
     */
    protected TextView datingNumView;
    protected TextView datingEntranceView;
    protected ImageView heartEntranceView;
    protected TextView dispatchView;//调度按钮控件
    protected ConstraintLayout dispatchLayout;
    /**
     * 清除号码
     */
    protected ConstraintLayout dispatchClearLayout;
    /**
     * Read only by onMRlEntranceClicked; while it is null, taps on the entrance do nothing.
     */
    private WebEntranceInfo webEntrance;
    /**
     * Set in onCreate; onSkipFinished calls it, so the countdown must not finish before onCreate
     * has run.
     */
    private IGiftService giftService;

    @Override
    protected RoomRightToolPresenter createPresenter() {
        // Delegates to newPresenter so a subclass can swap the presenter without overriding this
        // hook.
        return newPresenter();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        giftService = ServiceLocator2.getService(IGiftService.class);
    }

    /**
     * Subclasses may supply another presenter, but it must be a RoomRightToolPresenter, since
     * this view casts getPresenter() to that type.
     */
    protected RoomRightToolPresenter newPresenter() {
        return new RoomRightToolPresenter();
    }

    public RoomRightToolEntranceView(Context context) {
        super(context);
    }

    public RoomRightToolEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoomRightToolEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This layout must hold every id that findView and the bindings look up.
     */
    public int getContentViewId() {
        return R.layout.room_view_right_tools_view;
    }

    protected void findView() {
        // Besides the fields, this attaches onMRlEntranceClicked to rl_entrance through the
        // binding class.
        ButterKnife.bind(this);

        eggAnimationView = findViewById(R.id.room_minimize_egg_animation_view);
        datingLayout = findViewById(R.id.layoutDating);
        datingNumView = findViewById(R.id.tv_dating_num);
        datingEntranceView = findViewById(R.id.tvDatingEntrance);
        heartEntranceView = findViewById(R.id.heartEntrance);
        dispatchView = this.findViewById(R.id.tv_dispatch);
        dispatchLayout = this.findViewById(R.id.cl_order_dispatch);
        dispatchClearLayout = this.findViewById(R.id.cl_order_dispatch_clear);
    }

    @Override
    public void setDatingVisibility(boolean dating) {
        if (dating) {
            this.datingLayout.setVisibility(View.VISIBLE);
            // The layout is refreshed as it is shown, so its label and count match the current
            // role and queue.
            refreshDatingView();
        } else {
            this.datingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRankChanged(int number) {
        // The passed number is ignored; the view recomputes everything from the presenter.
        refreshDatingView();
    }

    protected void setView() {
        // setEggInfo and onDestroyView use this controller, so setEggInfo before setView would hit
        // a null field.
        eggController = new EggController(eggAnimationView);
        updateEggStatus(getPresenter().getEggStatus());
        // The label is the current copy name plus "中"; a name "X" gives "X中".
        mEggHitting.setText(ServiceLocator2.getService(EggManager.class).getEggCopywritingMgr().getCurrent().getName() + "中");
        if (!eggController.hasAnimation()) {//如果没有动画，就使用静态图片
            ImageLoader.loadImage(getContext(), eggController.getEggInfo().getEggEntrance(), com.vellara.skin.R.drawable.room_smash_eggs, mIvEggOrigin);
        }

    }

    /**
     * There are three cases. The owner or a super admin sees the label "排队人数" and the queue size,
     * hidden when it is 0. A user on the rank chair sees the same label with their own place.
     * Anyone else gets no count and the label "我要参加".
     */
    protected void refreshDatingView() {
        if (getPresenter().isMeRoomOwner() || getPresenter().isSuperRoomAdmin()) {//主播，超管有权限
            datingEntranceView.setText("排队人数");
            if (getPresenter().getRankingSize() == 0){
                datingNumView.setVisibility(View.GONE);
            }else {
                datingNumView.setVisibility(View.VISIBLE);
                datingNumView.setText(String.valueOf(getPresenter().getRankingSize()));
            }
        } else {
            if(mPresenter.isMasterOnRankChair()){
                datingEntranceView.setText("排队人数");
                datingNumView.setVisibility(View.VISIBLE);
                // The rank index starts at 0, so 1 is added: an index of 0 shows "1".
                datingNumView.setText(String.valueOf(ServiceLocator2.getService(IRoomService.class)
                        .getRoomSession().getMasterInfo().getSelfRankIndex()+1));
            }else{
                datingNumView.setVisibility(View.GONE);
                datingEntranceView.setText("我要参加");
            }
        }
    }

    protected void setListener() {
        // The panel opens first and the vote info is requested after; when the info arrives,
        // updateVoteState can bind it because voteDialog now exists.
        vote_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开房间投票页面
                showVoteDialog();
                ServiceLocator2.getService(IVoteService.class).getVoteInfo();

            }
        });

        mIvEggOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEggPanel();
            }
        });
        lltEggAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEggPanel();
            }
        });
        mDispatchingTimeTv.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // On each tick, TimeUtil2 rewrites the chronometer's text.
                TimeUtil2.formatChronometer(chronometer);
            }
        });
        datingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRankMic(-1);
            }
        });
        dispatchClearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().requestChangeChair();
            }
        });
        dispatchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does something only when the presenter reports the host on the first chair.
                // With the chronometer visible, the dispatching-order dialog opens; otherwise the
                // dispatch-order dialog opens with the presenter's seat-eight user.
                if (getPresenter().isHostOnFirstChair()) {
                    if (mDispatchingTimeTv.getVisibility() == View.VISIBLE) {
                        ServiceLocator2.getService(OrderService.class).showDispatchingOrderDialog();
                    } else {
                        ServiceLocator2.getService(OrderService.class).showDispatchOrderDialog(getPresenter().getSeatEightUser());
                    }
                }
            }
        });
    }

    @Override
    public void openRankMic(int position) {
        // With no activity attached, no dialog is shown.
        if (getActivity() == null) {
            return;
        }
        RankMicDialogFragment rankMicDialog = new RankMicDialogFragment();
        rankMicDialog.setRankPosition(position);
        rankMicDialog.showRankDialog(getActivity());
    }

    private void openEggPanel() {
        ServiceLocator2.getService(EggService.class).showEggPanel();
    }

    public void setRedEnvelopeVisibility(boolean xx) {

    }


    @OnClick(R.id.rl_entrance)
    public void onMRlEntranceClicked() {
        // Both the entrance and its link are needed; the title and the link's url go to the web
        // view route as extras.
        if (webEntrance != null && webEntrance.link != null) {
            ARouter.getInstance()
                    .build("/common/webview/XWebViewActivity")
                    .withString("title", webEntrance.title)
                    .withString("url", webEntrance.link.url)
                    .navigation();
        }

    }

    @Override
    public void setClearPlayersVisibility(boolean isVisible) {
    }

    @Override
    public void setDispatchViewVisibility(boolean isVisibile) {
    }

    @Override
    public void setEggVisibility(boolean isVisible) {
        if (isVisible) {
            // While auto-hitting, the static egg stays hidden even when the egg should show,
            // because updateEggStatus shows the animated layout then.
            if (!getPresenter().isAutoHitting()) {
                mIvEggOrigin.setVisibility(VISIBLE);
            }
        } else {
            mIvEggOrigin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVoteTapped() {

    }

    @Override
    public void onEggTapped() {

    }

    @Override
    public void onEggAnimIdle() {

    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * 打开周星榜H5页面
     */
    @Override
    public void openWeeklyRank() {
        // The route opens with getContext(), unlike the entrance click, which calls navigation()
        // with no context.
        ARouter.getInstance()
                .build("/common/webview/XWebViewActivity")
                .withString("title", "周星榜")
                .withString("url", AppConfig2.getWeekStarUrl())
                .navigation(getContext());
    }

    @Override
    public void setEggInfo(EggBean eggBean) {
        eggController.setEggInfo(eggBean);
    }

    @Override
    public void refreshEgg() {
        // updateEggStatus checks shouldShowEgg again, so this outer check only skips the status
        // fetch.
        if (getPresenter().shouldShowEgg()) {
            updateEggStatus(getPresenter().getEggStatus());
        }
    }

    @Override
    public void stopEggAnim() {
        eggAnimationView.cancelAnimation();
    }

    @Override
    public void refreshRankEntrance() {

    }

    public void showVoteDialog() {
        if (voteDialog == null) {
            voteDialog = new VotePanel(getActivity());
        }
        voteDialog.showDialog();
    }

    @Override
    public void updateVoteState(ChairMessages.VoteInfo message) {
        // Status 1 shows the vote button and, if the panel exists, refreshes it; any other status
        // hides the button.
        if (message.status == 1) {
            vote_image.setVisibility(VISIBLE);
            if (voteDialog != null) {
                voteDialog.bindVoteInfo(message);
            }
        } else {
            vote_image.setVisibility(GONE);
        }

    }

    @Override
    public void onVoteStarted(ChairMessages.VoteInfo message) {

        Logger.info(TAG, "receive vote message");
        if (message.status == 1) {
            vote_image.setVisibility(VISIBLE);

            // Only the user whose profile id matches the message's playerId gets the toast.
            if (ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId() == message.playerId) {
                ToastUtils.show3("已发起了投票");
            }
            // The chat line is a JSON list with one VoteResultBean built from the starter's id and
            // name; with an empty name, no line is posted.
            if (!TextUtils.isEmpty(message.playerName)) {
                List<VoteResultBean> pList = new ArrayList<>();
                VoteResultBean o = new VoteResultBean(message.playerId,message.playerName,
                        "发起了投票，点击右边投票按钮即可参与",0);
                pList.add(o);
                addVoteChatMessage(Convert.toJson(pList, new TypeToken<List<VoteResultBean>>() {
                }.getType()));
            }
            Logger.info(TAG, "ready open vote");
            // This opens the panel and fetches vote info the same way a tap on the vote button
            // does.
            showVoteDialog();
            ServiceLocator2.getService(IVoteService.class).getVoteInfo();
        } else {
            if (ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId() == message.playerId) {
                ToastUtils.show3("未发起投票，请重试");
            }
            vote_image.setVisibility(GONE);
        }

    }

    @Override
    public void showVoteResults(ChairMessages.VoteResult[] resultInfos) {
        // The button is hidden whenever results arrive, even when the array is null or empty and
        // no chat line is posted.
        vote_image.setVisibility(GONE);
        if (resultInfos != null && resultInfos.length > 0) {
            List<VoteResultBean> pList = new ArrayList<>();
            for (int i = 0; i < resultInfos.length; i++) {
                ChairMessages.VoteResult o1 = resultInfos[i];
                VoteResultBean o = new VoteResultBean();
                o.setPlayerId(o1.playerId);
                o.setName(o1.name);
                // Each result becomes a type-1 bean; a count of 12 gives voteNum 12 and the
                // content "得12票".
                long vote = o1.voteNum;
                o.setType(1);
                o.setVoteNum((int) vote);
                o.setContent("得" + vote + "票");
                pList.add(o);
            }
            addVoteChatMessage(Convert.toJson(pList, new TypeToken<List<VoteResultBean>>() {
            }.getType()));
        }

    }

    public void addVoteChatMessage(String msg) {
        // The message has id 0, type 19, the JSON as content and an empty TalkBean; it goes only
        // into the local chat.
        TalkMessage tm = new TalkMessage(0L);
        TalkBean talkBean = new TalkBean();
        tm.setType(19);
        tm.setContent(msg);
        tm.setData(talkBean);
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(tm);

    }

    /**
     * eggMode is only logged; the layout choice rests on the presenter's auto-hit flags.
     */
    private void updateEggStatus(int eggMode) {
        if (!getPresenter().shouldShowEgg()) {
            return;
        }

        Logger.debug("RoomRightEntranceView_EggStatus", "EggStatus init  status: %d , isAutoHitting:%b", eggMode, getPresenter().isAutoHitting());
        // Auto-hitting that is not paused shows the animated egg and the hitting label; every
        // other case shows only the static egg.
        if (getPresenter().isAutoHitting() && !getPresenter().isHitPaused()) {
            mIvEggOrigin.setVisibility(View.GONE);
            lltEggAnim.setVisibility(View.VISIBLE);
            mEggHitting.setVisibility(View.VISIBLE);
        } else {
            mIvEggOrigin.setVisibility(View.VISIBLE);
            lltEggAnim.setVisibility(View.GONE);
            mEggHitting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each resource is checked for null because it exists only if the matching setup step ran.
        if (voteDialog != null) {
            voteDialog.unregisterEvents();
        }
        if (hitCountDownTimer != null) {
            hitCountDownTimer.cancel();
        }
        getPresenter().releaseResources();
        if (eggController != null) {
            eggController.release();
        }
        if (flowerCountDownTimer != null) {
            flowerCountDownTimer.cancel();
        }
    }

    /**
     * Holds the running flower countdown; cancelCountDown clears it back to null.
     */
    private CountDownTimer flowerCountDownTimer;

    @Override
    public void startCountDown(int seconds) {
        // The seconds become milliseconds, ticking once a second: 30 gives 30000 ms and about 30
        // ticks. Callbacks come back to this view as the CountdownListener.
        flowerCountDownTimer = new CountdownTimer<>(seconds * 1000, 1000, this);
        flowerCountDownTimer.start();
    }

    @Override
    public void onSkipFinished(int seconds) {
        // The timer is cleared before the flower query, so a later cancelCountDown or
        // onDestroyView finds nothing to cancel.
        cancelCountDown();
        giftService.queryFlower();
    }

    @Override
    public void cancelCountDown() {
        if (flowerCountDownTimer != null) {
            flowerCountDownTimer.cancel();
            // Clearing the field makes repeated calls harmless.
            flowerCountDownTimer = null;
        }
    }

    @Override
    public void updateSkipCountdown(int seconds, int total) {
    }

    @Override
    public void onRankCountChanged(int seconds) {
    }

    @Override
    public void onGiftTapped() {
    }

    @Override
    public void onStatusUpdate(ChairMessages.FightStatus httpEnterRoomResult) {
    }

    @Override
    public void setGiftPanelEnabled(boolean hasFlower) {

    }
}
