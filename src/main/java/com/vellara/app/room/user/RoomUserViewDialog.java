/*
 * Paged list of room users for use inside a bottom sheet, backed by a RoomUserPresenter. All
 * widget, refresh-layout and adapter setup happens in findView, and setView is left empty.
 * showPlayerList pairs users with their VIP cards from the room session, and load-more requests
 * further pages through loadUsers. A row tap seats the user on the chair from setOperationChairId,
 * or opens a MicSeatSelectionDialog for that user when no chair is set. Either path then closes
 * the sheet passed to setBottomDialog, unless the user is already seated.
 */
package com.vellara.app.room.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomVipPlayer;
import com.vellara.app.room.home.operation.rankmic.MicSeatSelectionDialog;
import com.vellara.app.utils.LevelBadgeUtil;
import com.vellara.app.widgets.GradeDrawableLoader;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomUserViewDialog extends BaseMvpCustomView<RoomUserListView, RoomUserPresenter> implements RoomUserListView {
    private IEffectService effectService;
    private TextView onlineNumText;
    private SmartRefreshLayout refreshLayout;
    /**
     * Target chair for row taps. The default -1 sends taps down the rank mic path instead of
     * seating.
     */
    private int chairId;
    private int pageSize;
    private int pageIndex;
    private boolean isFirstPage;
    private List<RoomVipPlayer> playerList;
    private BaseListAdapter<RoomVipPlayer> playerAdapter;
    /**
     * Created on the first row tap without a target chair and reused for later taps.
     */
    private MicSeatSelectionDialog rankMicHelper;
    @BindView(R.id.lv_room_userlist_listview)
    public ListView mUserListview;
    /**
     * Sheet that hosts this view. While it is null, row taps act without dismissing anything.
     */
    private com.vellara.app.widgets.dialog.BottomDialog bottomDialog;

    @Override
    protected RoomUserPresenter createPresenter() {
        return this.newPresenter();
    }

    protected RoomUserPresenter newPresenter() {
        return new RoomUserPresenter();
    }

    protected void findView() {
        Object service = ServiceLocator.get(IEffectService.class);
        this.effectService = (IEffectService) service;
        // Binding fills mUserListview, which the adapter is attached to at the end of this method.
        ButterKnife.bind(this);
        this.onlineNumText = (TextView) this.findViewById(R.id.tv_online_num);
        this.refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.layoutRefresh);
        // The refresh layout is configured here instead of in setView; setListener relies on
        // refreshLayout already being set.
        this.refreshLayout.setRefreshHeader(new RefreshHeaderView(this.getContext()));
        RefreshFooterView footerView = new RefreshFooterView(this.getContext());
        footerView.setNoMoreData(true);
        this.refreshLayout.setRefreshFooter(footerView);
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableLoadMore(true);
        // Keeps a single adapter even if findView runs again.
        if (this.playerAdapter == null) {
            this.playerAdapter = new BaseListAdapter<RoomVipPlayer>(this.getContext(), R.layout.room_line_item_dialog, this.playerList) {
                @Override
                public void convert(ViewHolder holder, RoomVipPlayer player, int position) {
                    if (player == null) {
                        return;
                    }
                    ImageView vipIcon = (ImageView) holder.getView(R.id.iv_room_vip);
                    ChairMessages.ChairNickInfo scenePlayer = player.getScenePlayer();
                    ChairMessages.VipCardInfo vipInfo = player.getUserVipInfo();
                    // Switch 18 controls whether room VIP badges are shown
                    if (vipInfo != null && vipInfo.vipLevel > 0 && ServiceLocator.get(IRoomService.class)
                            .getRoomSession().getRoomBaseInfo().getOnOffStatus(18)) {
                        vipIcon.setVisibility(View.VISIBLE);
                        // The VIP drawable is set as the image here rather than as the background.
                        vipIcon.setImageDrawable(GradeDrawableLoader.Companion.getVipLevelDrawable(RoomUserViewDialog.this.getContext(), vipInfo.vipLevel,
                                10));
                        holder.getView(R.id.layout_room_vip).setVisibility(View.VISIBLE);
                    } else {
                        vipIcon.setVisibility(View.GONE);
                        holder.getView(R.id.layout_room_vip).setVisibility(View.GONE);
                    }
                    // Posts the user's info and VIP card, which may be null, on the event bus even
                    // when the icon is hidden.
                    vipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CoreEventBus.post(new RoomEvent.OnShowRoomVipCardEvent(scenePlayer, vipInfo));
                        }
                    });
                    // No divider under the last row
                    if (position == RoomUserViewDialog.this.playerList.size() - 1) {
                        holder.getView(R.id.line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_nick, scenePlayer.nickname);
                    ImageView wealthIcon = (ImageView) holder.getView(R.id.iv_wealth);
                    ImageView charmIcon = (ImageView) holder.getView(R.id.iv_charm);
                    // Same level rule as the other list, using 16 in place of 20 for the icon size
                    // argument: a level above 0 shows the icon and loads it, and 0 or below hides
                    // it.
                    if (scenePlayer.charmLevel > 0) {
                        charmIcon.setVisibility(View.VISIBLE);
                        LevelBadgeUtil.Companion.loadCharmLevelIcon(RoomUserViewDialog.this.getContext(), scenePlayer.charmLevel, 16.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                            @Override
                            public void onLoaded(Drawable drawable) {
                                charmIcon.setBackground(drawable);
                            }
                        });
                    } else {
                        charmIcon.setVisibility(View.GONE);
                    }
                    if (scenePlayer.wealthLevel > 0) {
                        wealthIcon.setVisibility(View.VISIBLE);
                        LevelBadgeUtil.Companion.loadWealthLevelIcon(RoomUserViewDialog.this.getContext(), scenePlayer.wealthLevel, 16.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                            @Override
                            public void onLoaded(Drawable drawable) {
                                wealthIcon.setBackground(drawable);
                            }
                        });
                    } else {
                        wealthIcon.setVisibility(View.GONE);
                    }
                    ImageView avatarView = (ImageView) holder.getView(R.id.iv_avatar);
                    ImageView newIcon = (ImageView) holder.getView(R.id.iv_new_icon);
                    if (scenePlayer.isNew) {
                        newIcon.setVisibility(View.VISIBLE);
                    } else {
                        newIcon.setVisibility(View.GONE);
                    }
                    // An empty or null URL shows the dark round placeholder instead.
                    if (!TextUtils.isEmpty(scenePlayer.avatarUrl) && scenePlayer.avatarUrl != null) {
                        ImageLoader.load(avatarView.getContext(), scenePlayer.avatarUrl, avatarView, true);
                    } else {
                        ImageLoader.loadPlaceholder(RoomUserViewDialog.this.getContext(),
                                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, avatarView);
                    }
                    ((ImageView) holder.getView(R.id.iv_sex))
                            .setImageResource(scenePlayer.sex == 1 ? com.vellara.skin.R.drawable.gender_man : com.vellara.skin.R.drawable.gender_girl);
                    TextView chairText = (TextView) holder.getView(R.id.tv_chair);
                    // A user chairId of -1 hides the label; any other value fills the
                    // room_chair_name string with the chair number.
                    if (scenePlayer.chairId == -1) {
                        chairText.setVisibility(View.GONE);
                    } else {
                        chairText.setVisibility(View.VISIBLE);
                        chairText.setText(RoomUserViewDialog.this.getContext()
                                .getString(com.vellara.skin.R.string.room_chair_name, scenePlayer.chairId));
                    }
                    // An avatar tap opens the player card and does not go through the row tap
                    // logic below.
                    holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomUserViewDialog.this.getPresenter().showPlayerCard(scenePlayer);
                        }
                    });
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a target chair, open the rank mic actions for this user
                            if (RoomUserViewDialog.this.chairId == -1) {
                                if (RoomUserViewDialog.this.rankMicHelper == null) {
                                    RoomUserViewDialog.this.rankMicHelper = new MicSeatSelectionDialog();
                                }
                                // Without an attached activity the mic dialog is skipped, but the
                                // sheet is still dismissed.
                                SupportActivity activity = RoomUserViewDialog.this.getActivity();
                                if (activity != null) {
                                    RoomUserViewDialog.this.rankMicHelper.showFor(activity, scenePlayer.playerId, scenePlayer.nickname);
                                }
                                if (RoomUserViewDialog.this.bottomDialog != null) {
                                    RoomUserViewDialog.this.bottomDialog.dismiss();
                                }
                                return;
                            }
                            // An already-seated user gets a toast, and the method returns before
                            // the dismiss, so the sheet stays open.
                            if (RoomUserViewDialog.this.getPresenter().getChairId(scenePlayer.playerId) != -1) {
                                ToastUtils.show("\u5df2\u5728\u9ea6\u4e0a");
                                return;
                            }
                            if (RoomUserViewDialog.this.chairId != -1) {
                                RoomUserViewDialog.this.getPresenter().sitChair(RoomUserViewDialog.this.chairId, scenePlayer.playerId);
                            }
                            // The sheet closes after the seat request is sent.
                            if (RoomUserViewDialog.this.bottomDialog != null) {
                                RoomUserViewDialog.this.bottomDialog.dismiss();
                            }
                        }
                    });
                }
            };
            this.mUserListview.setAdapter(this.playerAdapter);
        }

    }

    protected void setView() {
    }

    protected void setListener() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onRefresh(RefreshLayout layout) {
                // Restarts at page 1 in first-page mode, so the next result clears the adapter.
                RoomUserViewDialog.this.isFirstPage = true;
                RoomUserViewDialog.this.pageIndex = 1;
                RoomUserViewDialog.this.loadUsers(RoomUserViewDialog.this.pageIndex, RoomUserViewDialog.this.pageSize);
            }

            public void onLoadMore(RefreshLayout layout) {
                RoomUserViewDialog.this.isFirstPage = false;
                // For example, page 1 becomes page 2, and the rows of page 2 (size 50) are added
                // without clearing.
                RoomUserViewDialog.this.pageIndex = RoomUserViewDialog.this.pageIndex + 1;
                RoomUserViewDialog.this.loadUsers(RoomUserViewDialog.this.pageIndex, RoomUserViewDialog.this.pageSize);
            }
        });
    }

    /**
     * Read at tap time, so changing it also changes how rows that are already shown behave.
     */
    public void setOperationChairId(int chairId) {
        this.chairId = chairId;
    }

    public int getContentViewId() {
        return R.layout.room_user_list_view;
    }

    @Override
    public void showOnlineNum(int onlineNum) {
        // Formats the online_num_current string with the given count.
        this.onlineNumText.setText((CharSequence) this.getContext().getString(com.vellara.skin.R.string.online_num_current, new Object[]{onlineNum}));
    }

    @Override
    public void notifyAdapterChanged() {
        // Ignored until findView has created the adapter.
        if (this.playerAdapter != null) {
            this.playerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void resetList() {
        // Back to page 1 with load-more enabled and the no-more-data state cleared; no request is
        // made here.
        this.isFirstPage = true;
        this.pageIndex = 1;
        this.refreshLayout.setEnableLoadMore(true);
        this.refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showPlayerList(List<ChairMessages.ChairNickInfo> users) {
        // Both indicators are stopped, whichever one started the request.
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        // The shown count is the session's total, not the number of rows in this page.
        this.onlineNumText.setText((CharSequence) this.getContext().getString(com.vellara.skin.R.string.online_num_current,
                new Object[]{ServiceLocator.get(IRoomService.class).getRoomSession().getUserListInfo().getTotal_num()}));
        // Only the first page clears the adapter; later pages keep existing rows before the new
        // ones go to setData.
        if (this.isFirstPage) {
            this.playerAdapter.clear();
        }

        // Looked up by player id; users with no entry get a null VIP card, which hides their VIP
        // badge.
        HashMap roomVipMap = ServiceLocator.get(IRoomService.class).getRoomSession()
                .getUserListInfo().getRoomVipMap();
        ArrayList<RoomVipPlayer> players = new ArrayList<>();
        for (ChairMessages.ChairNickInfo scenePlayer : users) {
            RoomVipPlayer player = new RoomVipPlayer();
            player.setScenePlayer(scenePlayer);
            if (roomVipMap.containsKey(scenePlayer.playerId)) {
                player.setUserVipInfo((ChairMessages.VipCardInfo) roomVipMap.get(scenePlayer.playerId));
            } else {
                player.setUserVipInfo(null);
            }
            players.add(player);
        }

        this.playerAdapter.setData(players);
        // An empty page switches the layout to no-more-data until resetList clears it.
        if (users.size() == 0) {
            this.refreshLayout.setNoMoreData(true);
        }

    }

    public void loadUsers(int pageIndex, int pageSize) {
        // Only sends the request; the rows arrive through showPlayerList.
        this.getPresenter().updateUserList(pageIndex, pageSize);
    }

    /**
     * Lets row taps dismiss the hosting sheet.
     */
    public void setBottomDialog(BottomDialog bottomDialog) {
        this.bottomDialog = bottomDialog;
    }

    /**
     * Every constructor sets the same defaults: no target chair, 50 per page, page 1, first-page
     * mode and an empty list.
     */
    public RoomUserViewDialog(Context context) {
        super(context);
        this.chairId = -1;
        this.pageSize = 50;
        this.pageIndex = 1;
        this.isFirstPage = true;
        this.playerList = new ArrayList<>();
    }

    public RoomUserViewDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chairId = -1;
        this.pageSize = 50;
        this.pageIndex = 1;
        this.isFirstPage = true;
        this.playerList = new ArrayList<>();
    }

    public RoomUserViewDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.chairId = -1;
        this.pageSize = 50;
        this.pageIndex = 1;
        this.isFirstPage = true;
        this.playerList = new ArrayList<>();
    }
}
