/*
 * Paged list of the users in the current room, backed by a RoomUserPresenter. findView binds the
 * widgets, setView builds the row adapter, and setListener connects load-more to loadUsers, which
 * asks the presenter for the next page. The presenter answers through the RoomUserListView
 * callbacks. showPlayerList pairs each user with their VIP card from the room session; on the
 * first page it clears the adapter before handing over the new rows. Tapping a row asks the
 * presenter to seat that user on the chair set with setOperationChairId.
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
import com.vellara.app.utils.LevelBadgeUtil;
import com.vellara.app.widgets.GradeDrawableLoader;
import com.vellara.app.widgets.adapter.BaseListAdapter;
import com.vellara.app.widgets.adapter.ViewHolder;
import com.vellara.app.widgets.refresh.RefreshFooterView;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomUserView extends BaseMvpCustomView<RoomUserListView, RoomUserPresenter> implements RoomUserListView {
    private IEffectService effectService;
    private TextView onlineNumText;
    private SmartRefreshLayout refreshLayout;
    /**
     * Target chair for row taps. -1 is the constructor default, and at -1 row taps do nothing.
     */
    private int chairId;
    /**
     * Page size is 50 and the page index starts at 1. onLoadMore increments the index; onRefresh
     * and resetList set it back to 1.
     */
    private int pageSize;
    private int pageIndex;
    /**
     * When true, the next showPlayerList clears the adapter before the new page is added.
     */
    private boolean isFirstPage;
    /**
     * Initial backing list given to the adapter; each constructor creates it, so it is non-null
     * before setView builds the adapter.
     */
    private List<RoomVipPlayer> playerList;
    private BaseListAdapter<RoomVipPlayer> playerAdapter;
    @BindView(R.id.lv_room_userlist_listview)
    public ListView mUserListview;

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
        // Fills mUserListview, and the next lines set refreshLayout; setView and setListener both
        // depend on these fields.
        ButterKnife.bind(this);
        this.onlineNumText = (TextView) this.findViewById(R.id.tv_online_num);
        this.refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.layoutRefresh);
    }

    protected void setView() {
        this.refreshLayout.setRefreshHeader(new RefreshHeaderView(this.getContext()));
        RefreshFooterView footerView = new RefreshFooterView(this.getContext());
        footerView.setNoMoreData(true);
        this.refreshLayout.setRefreshFooter(footerView);
        // With refresh disabled, new pages come only from load-more; onRefresh is reached only if
        // refresh is enabled again.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableLoadMore(true);
        // Keeps a single adapter, and a single setAdapter call, if setView runs more than once.
        if (this.playerAdapter == null) {
            this.playerAdapter = new BaseListAdapter<RoomVipPlayer>(this.getContext(), R.layout.room_line_item, this.playerList) {
                @Override
                public void convert(ViewHolder holder, RoomVipPlayer player, int position) {
                    // A null row returns early, leaving the recycled row view as it was last
                    // drawn.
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
                        vipIcon.setBackground(GradeDrawableLoader.Companion.getVipLevelDrawable(RoomUserView.this.getContext(), vipInfo.vipLevel, 10));
                        holder.getView(R.id.layout_vip_bg).setVisibility(View.VISIBLE);
                    } else {
                        vipIcon.setVisibility(View.GONE);
                        holder.getView(R.id.layout_vip_bg).setVisibility(View.GONE);
                    }
                    // The listener is attached even when the icon is hidden. It posts the user's
                    // info and VIP card, which may be null, on the event bus.
                    vipIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CoreEventBus.post(new RoomEvent.OnShowRoomVipCardEvent(scenePlayer, vipInfo));
                        }
                    });
                    holder.setText(R.id.tv_nick, scenePlayer.nickname);
                    ImageView wealthIcon = (ImageView) holder.getView(R.id.iv_wealth);
                    ImageView charmIcon = (ImageView) holder.getView(R.id.iv_charm);
                    // A level above 0 shows the icon, and the callback sets its background once
                    // the drawable is loaded. A level of 0 or below hides the icon without loading
                    // anything. Wealth follows the same rule.
                    if (scenePlayer.charmLevel > 0) {
                        charmIcon.setVisibility(View.VISIBLE);
                        LevelBadgeUtil.Companion.loadCharmLevelIcon(RoomUserView.this.getContext(), scenePlayer.charmLevel, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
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
                        LevelBadgeUtil.Companion.loadWealthLevelIcon(RoomUserView.this.getContext(), scenePlayer.wealthLevel, 20.0F, new LevelBadgeUtil.Companion.OnLevelIconLoadListener() {
                            @Override
                            public void onLoaded(Drawable drawable) {
                                wealthIcon.setBackground(drawable);
                            }
                        });
                    } else {
                        wealthIcon.setVisibility(View.GONE);
                    }
                    // The new-user marker, avatar, gender icon and chair label are set in every
                    // branch so that recycled rows never keep another user's state.
                    ImageView avatarView = (ImageView) holder.getView(R.id.iv_avatar);
                    ImageView newIcon = (ImageView) holder.getView(R.id.iv_new_icon);
                    if (scenePlayer.isNew) {
                        newIcon.setVisibility(View.VISIBLE);
                    } else {
                        newIcon.setVisibility(View.GONE);
                    }
                    // An empty or null avatar URL falls back to the dark round placeholder
                    // drawable.
                    if (!TextUtils.isEmpty(scenePlayer.avatarUrl) && scenePlayer.avatarUrl != null) {
                        ImageLoader.load(RoomUserView.this.getContext(), scenePlayer.avatarUrl, avatarView, true);
                    } else {
                        ImageLoader.loadPlaceholder(RoomUserView.this.getContext(),
                                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, avatarView);
                    }
                    ((ImageView) holder.getView(R.id.iv_sex))
                            .setImageResource(scenePlayer.sex == 1 ? com.vellara.skin.R.drawable.gender_man : com.vellara.skin.R.drawable.gender_girl);
                    TextView chairText = (TextView) holder.getView(R.id.tv_chair);
                    // A user chairId of -1 means the user is not seated, so the label is hidden.
                    // Otherwise the number fills the room_chair_name string, for example chair 3
                    // is formatted with 3.
                    if (scenePlayer.chairId == -1) {
                        chairText.setVisibility(View.GONE);
                    } else {
                        chairText.setVisibility(View.VISIBLE);
                        chairText.setText(RoomUserView.this.getContext()
                                .getString(com.vellara.skin.R.string.room_chair_name, scenePlayer.chairId));
                    }
                    // Tapping the avatar opens the player card through the presenter; tapping
                    // elsewhere on the row goes through the seat logic below.
                    holder.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomUserView.this.getPresenter().showPlayerCard(scenePlayer);
                        }
                    });
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only acts when a target chair has been set
                            if (RoomUserView.this.chairId == -1) {
                                return;
                            }
                            // If the presenter reports a chair for this player, the user is
                            // already seated, so only a toast is shown and no seat request is
                            // sent.
                            if (RoomUserView.this.getPresenter().getChairId(scenePlayer.playerId) != -1) {
                                ToastUtils.show("\u5df2\u5728\u9ea6\u4e0a");
                                return;
                            }
                            if (RoomUserView.this.chairId != -1) {
                                RoomUserView.this.getPresenter().sitChair(RoomUserView.this.chairId, scenePlayer.playerId);
                            }
                        }
                    });
                }
            };
            this.mUserListview.setAdapter(this.playerAdapter);
        }

    }

    protected void setListener() {
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onRefresh(RefreshLayout layout) {
                // Restarts paging at page 1 and marks the result as a first page so the adapter is
                // cleared.
                RoomUserView.this.isFirstPage = true;
                RoomUserView.this.pageIndex = 1;
                RoomUserView.this.loadUsers(RoomUserView.this.pageIndex, RoomUserView.this.pageSize);
            }

            public void onLoadMore(RefreshLayout layout) {
                RoomUserView.this.isFirstPage = false;
                // For example, after the first page the index becomes 2 and page 2 of size 50 is
                // requested; the adapter is not cleared.
                RoomUserView.this.pageIndex = RoomUserView.this.pageIndex + 1;
                RoomUserView.this.loadUsers(RoomUserView.this.pageIndex, RoomUserView.this.pageSize);
            }
        });
    }

    /**
     * Decides whether row taps seat users; the chair is read when a tap happens, so it can be
     * changed after the rows are drawn.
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
        // The adapter exists only after setView, so an earlier call is ignored.
        if (this.playerAdapter != null) {
            this.playerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void resetList() {
        // Returns paging to page 1 and re-enables load-more, including after an empty page
        // switched the layout to no-more-data. It does not request any data itself.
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
        // The count comes from the session's total user number, not from the size of this page.
        this.onlineNumText.setText((CharSequence) this.getContext().getString(com.vellara.skin.R.string.online_num_current,
                new Object[]{ServiceLocator.get(IRoomService.class).getRoomSession().getUserListInfo().getTotal_num()}));
        // Only the first page clears existing rows; later pages keep them before the new rows go
        // to setData.
        if (this.isFirstPage) {
            this.playerAdapter.clear();
        }

        // VIP cards are looked up by player id in the session's map. Users with no entry get null,
        // which convert treats as having no VIP.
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
        // An empty page sets no-more-data on the layout; resetList is the only method here that
        // clears it.
        if (users.size() == 0) {
            this.refreshLayout.setNoMoreData(true);
        }

    }

    public void loadUsers(int pageIndex, int pageSize) {
        // Only sends the request; the rows arrive later through showPlayerList.
        this.getPresenter().updateUserList(pageIndex, pageSize);
    }

    /**
     * Every constructor sets the same defaults: no target chair, 50 per page, page 1, first-page
     * mode and an empty list.
     */
    public RoomUserView(Context context) {
        super(context);
        this.chairId = -1;
        this.pageSize = 50;
        this.pageIndex = 1;
        this.isFirstPage = true;
        this.playerList = new ArrayList<>();
    }

    public RoomUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chairId = -1;
        this.pageSize = 50;
        this.pageIndex = 1;
        this.isFirstPage = true;
        this.playerList = new ArrayList<>();
    }

    public RoomUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.chairId = -1;
        this.pageSize = 50;
        this.pageIndex = 1;
        this.isFirstPage = true;
        this.playerList = new ArrayList<>();
    }
}
