/*
 * Drives the room voting bottom dialog: a grid of candidate players, a vote button, and for the
 * room owner or an admin a results button once the vote ends. showDialog builds the dialog once,
 * binds its views lazily in onUpdate, and sets pendingReset so the next bindVoteInfo resets title,
 * selection, button state and countdown from the server's VoteInfo; later bindVoteInfo calls only
 * replace the grid data. Event bus subscribers handle countdown ticks (periodically re-requesting
 * vote info), countdown end (switching the button) and the vote result, which stores the vote and
 * chosen player in SharedData so a reopened dialog restores them. Selection and delete-mark state
 * are index fields that bindPlayerItem reads on each rebind.
 */
package com.vellara.app.room.plugin.vote;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.vote.IVoteService;
import com.garradex.miya.service.vote.VoteEvent;
import com.dalsarel.DisplayUtil;
import com.dalsarel.time.DateFormatConstants;
import com.dalsarel.data.SharedData;
import com.vellara.app.common.ColorDialog;
import com.vellara.app.countdown.AppCountDownTimer;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.adapter.ContextBindingAdapter;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.serviceapi.hall.data.event.CountDownFinishEvent;
import com.vellara.serviceapi.hall.data.event.CountDownStartEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.ClickThrottle;

import app.proto.ChairMessages;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VotePanel {
    private LinearLayout timeLayout;
    private TextView timeText;
    private BottomDialog voteDialog;
    private TextView titleText;
    private ImageView refreshImage;
    private VoteGridView playerGrid;
    private TextView voteButton;
    private TextView ownRoomTip;

    private RotateAnimation refreshAnimation;
    private Activity activity;
    private ContextBindingAdapter<ChairMessages.VotePlayer> adapter;
    private AppCountDownTimer countDownTimer;
    //投票id
    private long voteId;
    /**
     * Seconds left in the vote, from endTime minus currentTime; startCountDown multiplies it by
     * 1000 for the timer.
     */
    private long voteTime;
    /**
     * One throttle shared by the refresh and vote buttons, each keyed by its own listener, with a
     * 1000 ms window.
     */
    private ClickThrottle clickGuard = new ClickThrottle();
    /**
     * Countdown events since the last VoteInfo; reaching 5 triggers a refetch and bindVoteInfo
     * also resets it.
     */
    private int tickCount = 0;

    /**
     * dialog是否刚打开
     */
    private boolean pendingReset;
    /**
     * Grid position shown with the delete flag, whose tap opens the remove dialog; -1 means none.
     */
    private int deleteIndex = -1;
    /**
     * Grid position of the chosen player, -1 for none; voteSelected sends this player and a
     * successful vote stores its ID.
     */
    private int selectedIndex = -1;
    /**
     * Fallback copied into selectedIndex when delete mode is left with nothing selected; the reset
     * branch sets it to -1.
     */
    private int defaultIndex = -1;
    private ColorDialog deleteDialog;

    public VotePanel(Activity activity) {
        // Registration happens at construction, so the panel keeps receiving events until
        // unregisterEvents is called.
        EventBus.register(this);
        this.activity = activity;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onStartTime(CountDownStartEvent startEvent) {
        // The views stay null until the dialog's onUpdate has run, so events before the first show
        // only log.
        if (timeText != null) {
            // Seconds become milliseconds for the mm:ss format, e.g. 75 s → 75,000 ms → "01:15".
            timeText.setText(DateFormatConstants.format("mm:ss", startEvent.getSeconds() * 1000L));
            tickCount++;
            // Every fifth event re-requests vote info so counts stay current; since bindVoteInfo
            // also zeroes the counter, any earlier response restarts the count of five.
            if (tickCount >= 5) {
                tickCount = 0;
                ServiceLocator.getService(IVoteService.class).getVoteInfo();
            }
        }
        if (timeLayout != null) {
            timeLayout.setVisibility(View.VISIBLE);
        }
        LogUtil.info("记时 返回-------value=----" + startEvent.getSeconds() * 1000L);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEndTime(CountDownFinishEvent endEvent) {
        if (timeLayout != null) {
            timeLayout.setVisibility(View.INVISIBLE);
        }
        if (voteButton != null) {
            //判断是否房主 能显示投票结果
            if (!ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isMeRoomOwner() &&
                    !(ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isSelfAdmin())) {
                voteButton.setText(DisplayUtil.getString(com.vellara.skin.R.string.vote_button));
                voteButton.setBackgroundResource(com.vellara.skin.R.drawable.ok_noclick_bg);
                voteButton.setClickable(false);
            } else {
                voteButton.setText(DisplayUtil.getString(com.vellara.skin.R.string.vote_result_button));
                voteButton.setBackgroundResource(com.vellara.skin.R.drawable.app_btn_style_2);
                voteButton.setClickable(true);
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onStartTime(VoteEvent.VoteCallBack voteCallBack) {
        // On success the button is disabled at once so the same selection cannot be sent again; on
        // failure the button is left as it was so the user can retry.
        if (voteCallBack.isSuccess()) {
            if (voteButton != null) {
                voteButton.setBackgroundResource(com.vellara.skin.R.drawable.ok_noclick_bg);
                voteButton.setClickable(false);
                // The voted marker is the vote ID plus the user's own ID, e.g. vote 100 and user 7
                // store 107; bindVoteInfo compares against the same sum to tell whether this user
                // already voted.
                SharedData.getInstance().putLong("room_vote_id", voteId + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId());
                // The chosen player's ID is stored only when a selection exists; bindVoteInfo
                // later uses it to re-select that player, and a null item stores 0.
                if (selectedIndex != -1 && adapter != null) {
                    ChairMessages.VotePlayer voteGridItemBean = adapter.getItem(selectedIndex);
                    SharedData.getInstance().putLong("room_vote_playerId;", adapter == null || voteGridItemBean == null ? 0 : voteGridItemBean.playerId);
                }

                ToastUtil.show("投票成功");
            }
        } else {
            ToastUtil.show("投票失败");
        }
    }

    /**
     * 返回投票信息
     */
    public void bindVoteInfo(ChairMessages.VoteInfo voteInfo) {
        // Any response, first or later, restarts the refetch count.
        tickCount = 0;
        ChairMessages.VotePlayer[] playerList = voteInfo.players;
        // Only the first response after showDialog resets state; later ones, from refresh or the
        // periodic refetch, skip this block and keep the user's current selection.
        if (pendingReset) {
            pendingReset = false;
            deleteIndex = -1;
            selectedIndex = -1;
            defaultIndex = -1;
            voteId = voteInfo.voteId;
            //标题
            titleText.setText(voteInfo.title);
            //投票是否已结束
            if (voteInfo.endTime - voteInfo.currentTime < 0) {
                timeLayout.setVisibility(View.INVISIBLE);
                //判断是否房主 能显示投票结果
                if (!ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isMeRoomOwner() &&
                        !(ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isSelfAdmin())) {
                    voteButton.setText(DisplayUtil.getString(com.vellara.skin.R.string.vote_button));
                    voteButton.setBackgroundResource(com.vellara.skin.R.drawable.ok_noclick_bg);
                    voteButton.setClickable(false);
                } else {
                    voteButton.setText(DisplayUtil.getString(com.vellara.skin.R.string.vote_result_button));
                    voteButton.setBackgroundResource(com.vellara.skin.R.drawable.app_btn_style_2);
                    voteButton.setClickable(true);
                }
            } else {
                //是否投过票
                if (SharedData.getInstance().getLong("room_vote_id", -1) == voteId + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
                    voteButton.setText(DisplayUtil.getString(com.vellara.skin.R.string.vote_button));
                    voteButton.setBackgroundResource(com.vellara.skin.R.drawable.ok_noclick_bg);
                    voteButton.setClickable(false);
                } else {
                    voteButton.setText(DisplayUtil.getString(com.vellara.skin.R.string.vote_button));
                    voteButton.setBackgroundResource(com.vellara.skin.R.drawable.app_btn_style_2);
                    voteButton.setClickable(true);
                }
                //开始计时
                voteTime = voteInfo.endTime - voteInfo.currentTime;
                startCountDown();
            }

            // A user who already voted gets the stored player re-selected, so the marker shows
            // which candidate they chose.
            if (SharedData.getInstance().getLong("room_vote_id", -1) == voteId + ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
                selectByPlayerId(playerList, SharedData.getInstance().getLong("room_vote_playerId;", 0));
            }
        }
        // Runs on every call; adapter and the views used above exist only after onUpdate has run
        // initPlayerGrid, so vote info must arrive after the dialog has been shown.
        adapter.replaceAll(Arrays.asList(playerList));
        LogUtil.info("返回投票数据" + voteTime);
    }

    public void showDialog() {
        // Marks the next bindVoteInfo as the first response for this opening.
        pendingReset = true;

        // The dialog is built once and reused; the null checks in onUpdate attach each button
        // listener only on first bind.
        if (voteDialog == null) {
            voteDialog = new BottomDialog(activity) {
                @Override
                public int getLayoutResId() {
                    return R.layout.vote_dialog;
                }

                @Override
                public void onUpdate(DialogHolder holder) {
                    // Tapping the panel lets the owner or an admin leave delete mode: the delete
                    // mark is cleared and, if nothing is selected, defaultIndex is restored before
                    // the grid rebinds.
                    holder.getView(R.id.ll_vote).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isMeRoomOwner() || ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isSelfAdmin()) {
                                if (selectedIndex == -1) {
                                    selectedIndex = defaultIndex;
                                }
                                deleteIndex = -1;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    if (titleText == null) {
                        titleText = (TextView) holder.getView(com.vellara.app.R.id.txtTitle);
                    }

                    if (refreshImage == null) {
                        refreshImage = (ImageView) holder.getView(com.vellara.app.R.id.menu_img);
                        refreshImage.setImageResource(com.vellara.skin.R.drawable.vote_refresh);
                        refreshImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Repeated taps within 1000 ms are ignored, so one refetch and one
                                // spin run per burst of taps.
                                if (clickGuard.isThrottled(this, 1000)) {
                                    return;
                                }
                                startRefreshAnimation();
                                ServiceLocator.getService(IVoteService.class).getVoteInfo();
                            }
                        });
                    }

                    if (playerGrid == null) {
                        playerGrid = (VoteGridView) holder.getView(R.id.gv_player_list);
                    }

                    //投票
                    if (voteButton == null) {
                        voteButton = (TextView) holder.getView(R.id.tv_vote);
                        voteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickGuard.isThrottled(this, 1000)) {
                                    return;
                                }
                                //选中
                                if (DisplayUtil.getString(com.vellara.skin.R.string.vote_button).equals(voteButton.getText())) {
                                    voteSelected();
                                } else {
                                    //结果
                                    ServiceLocator.getService(IVoteService.class).publishVote();
                                    voteDialog.cancel();
                                }

                            }
                        });
                    }

                    if (ownRoomTip == null) {
                        ownRoomTip = (TextView) holder.getView(R.id.tv_own_room_tip);
                    }

                    //时间布局
                    if (timeLayout == null) {
                        timeLayout = (LinearLayout) holder.getView(R.id.ll_vote_time);
                    }
                    //时间
                    if (timeText == null) {
                        timeText = (TextView) holder.getView(R.id.tv_vote_time);
                    }
                    initPlayerGrid();
                }
            };

            // Closing stops and drops the timer and animation so the next opening builds a fresh
            // timer, and clears pendingReset so a response arriving after close does not rerun the
            // reset branch.
            voteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }

                    if (refreshAnimation != null) {
                        refreshAnimation.cancel();
                        refreshAnimation = null;
                    }
                    pendingReset = false;
                }
            });
        }
        voteDialog.setmIsPopupStyle(true);
        voteDialog.widthScale(0.9F);
        voteDialog.dimEnabled(false);
        voteDialog.showAtLocation(Gravity.BOTTOM, 0, 500);
    }

    private void voteSelected() {
        if (adapter == null) {
            return;
        }

        // The range check covers both -1 and a selection left past the end after the list shrank;
        // without a valid selection the user gets a prompt to pick one.
        if (adapter.getCount() > selectedIndex && selectedIndex >= 0) {
            ChairMessages.VotePlayer item = adapter.getItem(selectedIndex);
            if (item != null) {
                ServiceLocator.getService(IVoteService.class).vote(item.playerId);
            }
        } else {
            ToastUtil.show(DisplayUtil.getString(com.vellara.skin.R.string.vote_selected_one_tip));
        }
    }

    public void startRefreshAnimation() {
        if (refreshAnimation == null) {
            // Two full turns (0 to 720 degrees) about the image centre, relative to its own size,
            // in 1000 ms.
            refreshAnimation = new RotateAnimation(0.0F, 720.0F, 1, 0.5F, 1, 0.5F);
            refreshAnimation.setDuration(1000L);
        }

        // Needs refreshImage from onUpdate, so it is only reached from the refresh button's
        // listener.
        refreshImage.startAnimation(refreshAnimation);
    }

    private void startCountDown() {
        // The first response creates and starts the timer in milliseconds; a later reset with a
        // timer still alive passes the new remaining time to onTick rather than creating a second
        // timer.
        if (countDownTimer == null) {
            countDownTimer = new AppCountDownTimer(voteTime * 1000, 1000L);
            countDownTimer.start();
        } else {
            countDownTimer.onTick(voteTime * 1000);
        }
    }

    private void initPlayerGrid() {
        // The adapter is created once and kept across openings, while the grid listeners and
        // adapter are attached again on every onUpdate.
        if (adapter == null) {
            adapter = new ContextBindingAdapter<ChairMessages.VotePlayer>(activity, R.layout.vote_chair_gv_item) {
                @Override
                public void bind(ViewHolder holder, ChairMessages.VotePlayer item, int position) {
                    bindPlayerItem(holder.getRootView(), item, position);
                }
            };
        }

        playerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {
                // Tapping the delete-marked cell asks to remove it; any other tap toggles the
                // selection, but only while the button is clickable and shows the vote label, e.g.
                // tapping 2 when 2 is selected clears it to -1.
                if (deleteIndex == i) {
                    showDeleteDialog();
                } else {
                    if (voteButton.isClickable()) {
                        if (DisplayUtil.getString(com.vellara.skin.R.string.vote_button).equals(voteButton.getText())) {
                            if (selectedIndex == i) {
                                selectedIndex = -1;
                            } else {
                                selectedIndex = i;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });


        // 删除按钮隐藏
        playerGrid.setOnTouchInvalidPositionListener(new VoteGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onInvalidPositionTouch(int i) {
                // A touch on empty grid space lets the owner or an admin leave delete mode as the
                // panel tap does; the method returns false in every case.
                if (ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isMeRoomOwner() || ServiceLocator.getService(IRoomService.class).getRoomSession().getMasterInfo().isSelfAdmin()) {
                    if (selectedIndex == -1) {
                        selectedIndex = defaultIndex;
                    }
                    deleteIndex = -1;
                    adapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        playerGrid.setAdapter(adapter);
    }

    /**
     * Scans every player, so if an ID repeats the last match wins; with no match selectedIndex
     * keeps its value.
     */
    private void selectByPlayerId(ChairMessages.VotePlayer[] player, long playerId) {
        for (int i = 0;
             i < player.length;
             i++) {
            if (player[i].playerId == playerId) {
                selectedIndex = i;
            }
        }

    }

    private void showDeleteDialog() {
        // The confirm dialog and its callbacks are built once and reused for later deletes.
        if (deleteDialog == null) {
            deleteDialog = new ColorDialog(activity, new ColorDialog.ColorDialogCallback() {
                @Override
                public void onNegative() {
                    // An invalid delete mark only shows a prompt; either way the dialog closes and
                    // deleteIndex is left unchanged.
                    if (adapter.getCount() <= deleteIndex || deleteIndex < 0) {
                        ToastUtil.show("请选择一个目标删除");
                    }
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                }

                @Override
                public void onPositive() {
                    // Confirming clears the delete mark the same way leaving delete mode does,
                    // restoring defaultIndex when nothing is selected.
                    if (selectedIndex == -1) {
                        selectedIndex = defaultIndex;
                    }
                    deleteIndex = -1;
                    adapter.notifyDataSetChanged();
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                }
            });
        }

        deleteDialog.setContent((CharSequence) "要将其从投票中移除吗?");
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();
    }

    public void bindPlayerItem(View view, ChairMessages.VotePlayer item, int position) {
        // Views are looked up on every bind because the adapter passes only the root view.
        TextView nameText = (TextView) view.findViewById(R.id.tv_gv_head_name);
        TextView voteNumText = (TextView) view.findViewById(R.id.tv_vote_num);
        ImageView headImage = (ImageView) view.findViewById(R.id.civ_gv_head_img);
        ImageView selectRing = (ImageView) view.findViewById(R.id.vote_select_bg_ring);
        ImageView selectFlag = (ImageView) view.findViewById(R.id.iv_vote_select_flag);
        ImageView deleteFlag = (ImageView) view.findViewById(R.id.iv_vote_delete_flag);

        //nickname
        nameText.setText(item.name);
        voteNumText.setVisibility(View.VISIBLE);
        voteNumText.setText(item.voteCount + "票");
        // A cell marked for deletion hides the selection ring and flag, so one cell never shows
        // both states.
        if (selectedIndex == position && deleteIndex != position) {
            selectFlag.setVisibility(View.VISIBLE);
            selectRing.setVisibility(View.VISIBLE);
        } else {
            selectFlag.setVisibility(View.GONE);
            selectRing.setVisibility(View.GONE);
        }

        if (deleteIndex == position) {
            deleteFlag.setVisibility(View.VISIBLE);
        } else {
            deleteFlag.setVisibility(View.GONE);
        }

        //icon
        if (!isActivityDestroyed()) {
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoader.loadImage(activity, PathData.getHeadImgUrl(item.icon, 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, headImage);
            } else {
                ImageLoader.loadPlaceholder(activity, com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, headImage);
            }
        }
    }

    private boolean isActivityDestroyed() {
        if (activity != null) {
            // isDestroyed exists only from API 17, so older versions check isFinishing alone; a
            // null activity counts as destroyed.
            if (Build.VERSION.SDK_INT >= 17) {
                return activity.isFinishing() || activity.isDestroyed();
            }
            return activity.isFinishing();
        }
        return true;
    }

    public void unregisterEvents() {
        // Pairs with the constructor's registration and stops all the event handlers above.
        EventBus.unregister(this);
    }
}
