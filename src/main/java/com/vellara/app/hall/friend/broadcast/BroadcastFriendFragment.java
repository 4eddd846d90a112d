/*
 * Shows a one-column list of broadcast rows and a pinned top-line banner with a countdown, and
 * fills both only through the FriendListView callbacks that BroadcastFriendPresenter calls.
 * setView sends the headline, broadcast-list and gift-store requests. The replies later arrive as
 * showBroadcastList, showNames, showTopLine and showCharge. Taps on rows and on the banner either
 * enter a room directly or ask for a player's room id, tagged "activity" or "fragment" from the
 * mType argument. That reply is acted on only in the callback matching fromType: showCountDown for
 * "activity", showCountDownJump for "fragment". The countdown fields (countdownTimer,
 * remainingSeconds, roomOwnerId) are shared by showTopLine, startCountdown and onCountdownFinish.
 */
package com.vellara.app.hall.friend.broadcast;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.DisplayUtil;
import com.dalsarel.data.SharedData;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.common.ColorDialog;
import com.vellara.app.common.IconResolver;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.lansabex.utils.StatusBarUtil;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.app.widgets.view.CountDownTimer2;
import com.vellara.serviceapi.hall.HallConstants;
import com.vellara.serviceapi.hall.HallService;
import com.vellara.serviceapi.hall.bean.BroadcastmakeFriendBean;
import com.vellara.serviceapi.hall.bean.GetBroadcastListBean;
import com.vellara.serviceapi.hall.event.broadcast.BroadcastTimeEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.MvpFragment;
import com.dalvenix.core.util.ClickThrottle;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BroadcastFriendFragment extends MvpFragment<FriendListView, BroadcastFriendPresenter> implements FriendListView, CountDownTimer2.CountDownListener {
    /**
     * Room of the gift row last tapped; a room-id reply is entered only if it equals this value
     * while isGiftPending is set.
     */
    private long targetRoomId;
    private RecyclerView recyclerView;
    private RelativeLayout topBar;
    private ImageView avatarView;
    private ImageView levelIcon;
    private ImageView charmIcon;
    private ImageView sexIcon;
    private TextView nameText;
    private TextView deleteText;
    private TextView timeText;
    private TextView contentText;
    private RelativeLayout emptyBackground;
    /**
     * Player id of the current top line, used by the avatar and banner taps to look that player
     * up.
     */
    private long userId;
    private LinearLayout newMessageTips;
    /**
     * Set to 1 when setData shows the new-message tip instead of scrolling, and to 0 when it
     * scrolls to the bottom.
     */
    private int scrollFlag;
    private CountDownTimer2 countdownTimer;
    private FriendAdapter adapter;
    private ColorDialog colorDialog;
    /**
     * Read once in setView from shared data; rows of view type 1 open only when the user's charm
     * level is at least this.
     */
    private int requiredCharmLevel;
    /**
     * Mirrors setUserVisibleHint; room-id replies are ignored while it is false.
     */
    private boolean isUserVisible;
    private int lastVisiblePosition;
    /**
     * Player id of the top line; onCountdownFinish compares it with the signed-in user to choose
     * the host or guest branch.
     */
    private long roomOwnerId;
    /**
     * Seconds left for the guest's second countdown phase; zeroed once that phase starts so the
     * next finish hides the banner.
     */
    private int remainingSeconds;
    private TextView goldText;
    /**
     * The "mType" argument; "activity" and "fragment" decide which room-id callback acts and which
     * tag is sent with lookups.
     */
    private String fromType;
    /**
     * Rows shown in the list; the adapter is handed this same list on every setItems call.
     */
    private List<BroadcastmakeFriendBean> dataList = new ArrayList<>();
    protected ClickThrottle clickThrottle = new ClickThrottle();
    /**
     * True only between a gift-row tap and its room-id reply; banner and other row taps clear it.
     */
    private boolean isGiftPending = false;

    @Override
    protected BroadcastFriendPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * findView and setView read "mType" through getArguments(), so the fragment must be created
     * with these arguments.
     */
    public static BroadcastFriendFragment newInstance(String arguments) {
        Bundle args = new Bundle();
        args.putString("mType", arguments);
        BroadcastFriendFragment fragment = new BroadcastFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected BroadcastFriendPresenter newPresenter() {
        return new BroadcastFriendPresenter();
    }

    public int getContentViewId() {
        return R.layout.hall_fragment_make_friend_all;
    }

    @Override
    public void findView() {
        goldText = (TextView) findViewById(R.id.tv_gold);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_recyclerview);
        newMessageTips = (LinearLayout) findViewById(R.id.llt_msg_tips);
        topBar = (RelativeLayout) findViewById(R.id.rl_top);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        sexIcon = (ImageView) findViewById(R.id.iv_topSex);
        levelIcon = (ImageView) findViewById(R.id.iv_level);
        nameText = (TextView) findViewById(R.id.tv_name);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        timeText = (TextView) findViewById(R.id.tv_time);
        contentText = (TextView) findViewById(R.id.tv_content);
        charmIcon = (ImageView) findViewById(R.id.iv_charm);
        emptyBackground = (RelativeLayout) findViewById(R.id.fl_bg);
        // In "activity" mode the root's top padding grows by the status-bar height, e.g. 0 plus 72
        // px gives 72 px, so content starts below the status bar.
        if ("activity".equals(getArguments().getString("mType"))) {
            View view = findViewById(R.id.layout_root);
            int top = view.getPaddingTop() + StatusBarUtil.getStatusBarHeight(getContext());
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @Override
    public void setView() {
        fromType = getArguments().getString("mType");
        // Return values are ignored; the list and top line are filled only when the presenter
        // calls back.
        ServiceLocator.get(HallService.class).getHallManager().getBFHeadlineBase();
        ServiceLocator.get(HallService.class).getHallManager().requestBroadcastList(3);
        ServiceLocator.get(IGiftService.class).getGiftDataManager().getStores();
        // The saved level is read once, so a later change is seen only when setView runs again.
        requiredCharmLevel = SharedData.getInt(BaseApp.getContext(), HallConstants.KEY_ENTER_CHARM_LEVEL);
        int spanCount = 1;
        // One span makes the grid a single column; GridLayoutManager is a LinearLayoutManager, so
        // findLastVisiblePosition takes its linear branch.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = 0;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil.dip2px(spacing), false));
        adapter = new FriendAdapter(fromType);
        recyclerView.setAdapter(adapter);
        // With no item animator, rows replaced by setItems change without animation.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object view, int position, View v) {
                LogUtil.d("hall_log", "onItemClick position=%d", position);
                // The bounds and null check guard against a position that no longer exists after
                // showNames removed rows.
                if (position < dataList.size() && dataList.get(position) != null) {
                    // Taps within 2000 ms of the last one are dropped.
                    if (clickThrottle.isFastClick(this, 2000)) {
                        return;
                    }
                    BroadcastmakeFriendBean makeFriendBean = dataList.get(position);
                    // Cleared on every row tap and set again only for gift rows, so a later reply
                    // is compared with targetRoomId only after a gift tap.
                    isGiftPending = false;
                    if (makeFriendBean.getViewType() == 0) {
                        // View type 0 enters the hall room directly.
                        enterHallRoom2(makeFriendBean.room_id, makeFriendBean.player_id, makeFriendBean.name);
                    } else if (makeFriendBean.getViewType() == 1) {
                        int level = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getCharmLevel();
                        // E.g. a required level of 5 with the user at 3 shows a toast naming level
                        // 5; at level 5 or above the room is entered and the jump is reported
                        // through the presenter.
                        if (requiredCharmLevel > level) {
                            ToastUtil.show("魅力等级达到" + requiredCharmLevel + "级可进入");
                        } else {
                            ServiceLocator.get(RoomEntryNavigator.class).enterRoom(makeFriendBean.room_id);
                            getPresenter().jumpToRoom(makeFriendBean.getPlayer_id(), makeFriendBean.getCreateTime());
                        }
                    } else {
                        // Any other view type is treated as a gift row. Its sender and receiver
                        // are looked up, and the reply arrives in showCountDown or
                        // showCountDownJump.
                        isGiftPending = true;
                        targetRoomId = makeFriendBean.getGift().roomId;
                        if ("fragment".equals(fromType)) {
                            ServiceLocator.get(HallService.class).getMakeFriendManager().reqPlayerRoomId(makeFriendBean.getGift().senderId, makeFriendBean.getGift().receiverId, makeFriendBean.getGift().roomId, "fragment");
                        } else {
                            ServiceLocator.get(HallService.class).getMakeFriendManager().reqPlayerRoomId(makeFriendBean.getGift().senderId, makeFriendBean.getGift().receiverId, makeFriendBean.getGift().roomId, "activity");
                        }
                    }
                }
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickThrottle.isFastClick(this, 1000)) {
                    return;
                }
                // Posts an EnterOptions event for the top-line player.
                long j = userId;
                EventBus.post(new RoomEntryModels.EnterOptions(j, false));
            }
        });
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banner taps look up the top-line player alone, with zero for receiver and room,
                // and clear isGiftPending so any positive room id is entered.
                isGiftPending = false;
                if ("fragment".equals(fromType)) {
                    ServiceLocator.get(HallService.class).getMakeFriendManager().reqPlayerRoomId(userId, 0, 0, "fragment");
                } else {
                    ServiceLocator.get(HallService.class).getMakeFriendManager().reqPlayerRoomId(userId, 0, 0, "activity");
                }
            }
        });
        newMessageTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the last row; the scroll listener would also hide the tip once the last
                // row is visible.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                newMessageTips.setVisibility(View.GONE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = findLastVisiblePosition();
                // E.g. 20 rows with row 19 last visible gives 19 + 1 >= 20, so the tip is hidden
                // once the user reaches the bottom themselves.
                if (lastVisiblePosition + 1 >= adapter.getItemCount()) {
                    newMessageTips.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Used only for rows of view type 0; the fixed value 43 is passed through to the navigator
     * unchanged.
     */
    private void enterHallRoom2(long roomId, long user_id, String nameStr) {
        RoomEntryNavigator navigator = ServiceLocator.get(RoomEntryNavigator.class);
        navigator.enterHallRoom(roomId, user_id, nameStr, 43);
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused. Outside touches and Back cannot close it, so only
        // its buttons act.
        if (colorDialog == null) {
            colorDialog = new ColorDialog(getActivity(), new ColorDialog.ColorDialogCallback() {
                @Override
                public void onNegative() {
                    if (colorDialog != null && colorDialog.isShowing()) {
                        colorDialog.dismiss();
                    }
                }

                @Override
                public void onPositive() {
                    // Only sends the delete request; the banner changes only when a top-line event
                    // arrives later.
                    ServiceLocator.get(HallService.class).getHallManager().deleteHeadLine();
                }
            });
            colorDialog.setCanceledOnTouchOutside(false);
            colorDialog.setCancelable(false);
            colorDialog.setNegativeText("取消");
            colorDialog.setPositiveText("确定");
            colorDialog.setContent((CharSequence) "是否删除头条？");
        }
        colorDialog.show();
    }

    @Override
    public void showBroadcastList(GetBroadcastListBean listBean) {
        setData(listBean);
    }

    @Override
    public void showNames(List<String> names) {
        // Removes every row whose id is among the given ids, using the iterator so the list can
        // shrink during the loop.
        Iterator<BroadcastmakeFriendBean> it = dataList.iterator();
        while (it.hasNext()) {
            if (names.contains(it.next().getId())) {
                it.remove();
            }
        }
        // The empty background is not refreshed here; only setData updates it.
        adapter.setItems(dataList);
    }

    @Override
    public void showTopLine(ChairMessages.TopLineData topLineData) {
        if (topLineData != null && topLineData.topLine != null) {
            userId = topLineData.topLine.playerId;
            topBar.setVisibility(View.VISIBLE);
            HeadImageLoader.loadHeadForFragment(this, topLineData.topLine.icon, avatarView);
            // Sex 1 gets the boy icon, and any other value gets the girl icon.
            if (topLineData.topLine.sex == 1) {
                sexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else {
                sexIcon.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            }
            nameText.setText(topLineData.topLine.name);
            contentText.setText(topLineData.topLine.content);
            goldText.setText(topLineData.topLine.gold + "");
            int wealth = topLineData.topLine.wealthLevel;
            // Wealth and charm icons are set only for levels below the resolver's maximum.
            if (wealth < IconResolver.getMaxWealth()) {
                levelIcon.setVisibility(View.VISIBLE);
                levelIcon.setImageResource(IconResolver.getWealthIcon(wealth));
            }
            int level = topLineData.topLine.charmLevel;
            if (level < IconResolver.getMaxLevel()) {
                charmIcon.setVisibility(View.VISIBLE);
                charmIcon.setImageResource(IconResolver.getLevelIcon(level));
            }
            // The delete button is visible only to super admins.
            if (ServiceLocator.get(IUserService.class).getUserSession().getFlagInfo().isSuperAdmin()) {
                deleteText.setVisibility(View.VISIBLE);
            } else {
                deleteText.setVisibility(View.GONE);
            }
            roomOwnerId = topLineData.topLine.playerId;
            // E.g. duration 300 and waitTime 120 leave 180 seconds for the guest's second phase; a
            // waitTime of 0 or less leaves the whole duration.
            if (topLineData.topLine.waitTime <= 0) {
                remainingSeconds = topLineData.topLine.duration;
            } else {
                remainingSeconds = topLineData.topLine.duration - topLineData.topLine.waitTime;
            }
            timeText.setVisibility(View.VISIBLE);
            // The running timer is cancelled first so that at most one timer drives timeText.
            cancelCountdown();
            startCountdown(topLineData.topLine.duration, topLineData.topLine.waitTime, roomOwnerId);
        } else {
            // A missing top line hides the banner and stops its countdown.
            topBar.setVisibility(View.GONE);
            cancelCountdown();
        }
    }

    @Override
    public void showCharge() {
        topBar.setVisibility(View.GONE);
        cancelCountdown();
    }

    @Override
    public void showCountDown(long roomId) {
        // Handles room-id replies only for "activity" mode while the page is visible. After a gift
        // tap it enters only the tapped gift's room and otherwise shows a "user has left the room"
        // toast. For other lookups it enters any positive room id.
        if (isUserVisible && "activity".equals(fromType)) {
            if (isGiftPending) {
                if (roomId > 0 && roomId == targetRoomId) {
                    ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId);
                } else {
                    ToastUtil.show("用户已经离开房间了");
                }
            } else {
                if (roomId > 0) {
                    ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId);
                }
            }
        }
    }

    @Override
    public void showCountDownJump(long roomId) {
        // Same handling as showCountDown, but only for "fragment" mode.
        if (isUserVisible && "fragment".equals(fromType)) {
            if (isGiftPending) {
                if (roomId > 0 && roomId == targetRoomId) {
                    ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId);
                } else {
                    ToastUtil.show("用户已经离开房间了");
                }
            } else {
                if (roomId > 0) {
                    ServiceLocator.get(RoomEntryNavigator.class).enterRoom(roomId);
                }
            }
        }
    }

    /**
     * The host counts the whole duration. A guest with a positive waitTime counts waitTime first,
     * and onCountdownFinish then starts the remainingSeconds phase. E.g. with duration 300 and
     * wait 120, the guest sees 120 s, then 180 s more with the time text hidden.
     */
    private void startCountdown(int hostTime, int guestTime, long ownerId) {
        long userId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
        if (userId == ownerId) {
            if (hostTime > 0) {
                long time1 = hostTime * 1000;
                countdownTimer = new CountDownTimer2(time1, 300, this);
                countdownTimer.start();
            }
        } else {
            if (guestTime > 0) {
                countdownTimer = new CountDownTimer2(guestTime * 1000, 300, this);
                countdownTimer.start();
            } else {
                // A guest with no wait goes straight to the hidden remainingSeconds phase. Zeroing
                // it here makes the next finish hide the banner.
                timeText.setVisibility(View.GONE);
                countdownTimer = new CountDownTimer2(remainingSeconds * 1000, 300, this);
                countdownTimer.start();
                remainingSeconds = 0;
            }
        }
    }

    /**
     * The tip or scroll decision is made from the item count before the new beans are appended.
     * Beans with viewType 2 are never shown, nor those listed already. The empty background is
     * updated even when nothing new arrived.
     */
    private void setData(GetBroadcastListBean listBean) {
        LogUtil.i("hall_log", "BroadCastFragment setData begin");
        int status = listBean.getStatus();
        // Only status 0 posts the server time as a BroadcastTimeEvent.
        if (status == 0) {
            long time = listBean.getTime();
            EventBus.post(new BroadcastTimeEvent(time));
        }
        List<BroadcastmakeFriendBean> beanList = listBean.getBroadcastMakeFriend();
        ArrayList<BroadcastmakeFriendBean> realBeans = new ArrayList<>();
        // A requested list is the whole list, and each reply reaches every list open (a room's
        // and 交友's): a broadcast listed already is not added again.
        List<String> listedIds = new ArrayList<>();
        // The ids already in the list, used to skip repeats in the incoming beans.
        for (BroadcastmakeFriendBean listed : dataList) {
            listedIds.add(listed.getId());
        }
        for (BroadcastmakeFriendBean bean : beanList) {
            if (bean.getViewType() != 2 && !listedIds.contains(bean.getId())) {
                realBeans.add(bean);
            }
        }
        if (realBeans.size() > 0) {
            if (adapter != null) {
                // Show the new-message tip instead of jumping when the user has scrolled far from the bottom
                if (adapter.getItemCount() - findLastVisiblePosition() >= 7) {
                    newMessageTips.setVisibility(View.VISIBLE);
                    scrollFlag = 1;
                } else {
                    // E.g. 30 rows with row 27 last visible gives 30 − 27 = 3 < 7, so the list
                    // follows to the bottom. With row 20 last visible, 10 >= 7 shows the tip
                    // instead.
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    newMessageTips.setVisibility(View.GONE);
                    scrollFlag = 0;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // New rows are appended after the existing ones, so the list keeps growing until
                // showNames removes rows.
                dataList.addAll(realBeans);
                adapter.setItems(dataList);
                if (scrollFlag == 0) {
                    // The earlier scroll could reach only the old last row, so a second scroll
                    // after appending brings the newest row into view.
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
        // Reads the adapter's own list, so the empty state follows what the adapter holds after
        // any earlier showNames.
        if (adapter.getDataList().size() < 1) {
            emptyBackground.setVisibility(View.VISIBLE);
        } else {
            emptyBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Also stores the result in lastVisiblePosition. For a non-linear manager it returns the item
     * count, which makes setData's count minus position 0, so it always scrolls.
     */
    public int findLastVisiblePosition() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            return lastVisiblePosition;
        }
        return adapter.getItemCount();
    }

    @Override
    public void updateCountdownText(int i, int remainingTime) {
        long mm = remainingTime / 60;
        long ss = remainingTime % 60;
        String mmStr = mm < 10 ? "0" + mm : (mm + "");
        String ssStr = ss < 10 ? "0" + ss : (ss + "");
        String timeStr = mmStr + ":" + ssStr;
        timeText.setText(timeStr);
    }

    @Override
    public void onCountdownFinish(int i) {
        long userId = ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId();
        // The host's banner is hidden when the countdown ends.
        if (userId == roomOwnerId) {
            topBar.setVisibility(View.GONE);
            cancelCountdown();
            remainingSeconds = 0;
        } else {
            // A guest with seconds left starts the second phase with the time text hidden. Zeroing
            // remainingSeconds makes the following finish take the hide branch.
            if (remainingSeconds > 0) {
                timeText.setVisibility(View.GONE);
                cancelCountdown();
                countdownTimer = new CountDownTimer2(remainingSeconds * 1000, 300, this);
                countdownTimer.start();
                remainingSeconds = 0;
            } else {
                topBar.setVisibility(View.GONE);
                cancelCountdown();
                remainingSeconds = 0;
            }
        }
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer before the views go keeps its callbacks from touching destroyed
        // views.
        cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hint records visibility; isUserVisible starts false until a hint of true
        // arrives.
        if (isVisibleToUser) {
            isUserVisible = true;
        } else {
            isUserVisible = false;
        }
    }

    public void initBefore() {
    }

    public boolean needCacheInMemory() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public int getContainerViewId() {
        return 0;
    }
}
