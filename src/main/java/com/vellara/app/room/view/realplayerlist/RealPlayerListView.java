/*
 * Horizontal strip of room members who have no chair, with an invite button and a headcount label.
 * setView configures the RecyclerView and its adapter, and setListener attaches the shared click
 * handlers. refreshPlayers, the contract method, reads the user list from the room service
 * session, keeps at most ten players with a negative chair id, and asks the presenter for the list
 * again when the local data looks stale or incomplete. Child views are found through a lazy cache
 * that maps view ids to views.
 */
package com.vellara.app.room.view.realplayerlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.b.d;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.UserListInfo;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.vellara.app.hall.SpaceItemDecoration;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.utils.RecyclerUtil;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BaseMvpCustomView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RealPlayerListView
        extends BaseMvpCustomView<RealPlayerListContract, RealPlayerListPresenter>
        implements RealPlayerListContract {
    /**
     * Created on first lookup; filled by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * The single adapter for rvPlayer; refreshPlayers replaces its items on every call.
     */
    private final RealPlayerAdapter playerAdapter = new RealPlayerAdapter();

    @Override
    public MvpPresenter createPresenter() {
        return (MvpPresenter)newPresenter();
    }

    public RealPlayerListView(Context context) {
        this(context, null);
    }

    public RealPlayerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealPlayerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected RealPlayerListPresenter newPresenter() {
        return new RealPlayerListPresenter();
    }

    public int getContentViewId() {
        return R.layout.view_real_player_list;
    }

    protected void setView() {
        RecyclerView playerList = (RecyclerView)this._$_findCachedViewById(R.id.rvPlayer);
        playerList.setAdapter(this.playerAdapter);
        RecyclerView playerListLayout = (RecyclerView)this._$_findCachedViewById(R.id.rvPlayer);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and the layout is not reversed, so
        // players scroll sideways.
        playerListLayout.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        this.playerAdapter.setOnItemClickListener(new PlayerItemClickListener());
        // Only the third argument is nonzero: 8dp converted to pixels for the screen density.
        SpaceItemDecoration decoration = new SpaceItemDecoration(this.getContext(), 0, DensityUtils.dp2px(8.0f), 0);
        ((RecyclerView)this._$_findCachedViewById(R.id.rvPlayer)).addItemDecoration(decoration);
        RecyclerUtil.INSTANCE.configure((RecyclerView)this._$_findCachedViewById(R.id.rvPlayer));
    }

    protected void setListener() {
        ((GradientButton)this._$_findCachedViewById(R.id.btnInvite)).setOnClickListener((View.OnClickListener)InviteClickListener.INSTANCE);
        ((TextView)this._$_findCachedViewById(R.id.tvAllAmount)).setOnClickListener((View.OnClickListener)AllAmountClickListener.INSTANCE);
    }

    @Override
    public void refreshPlayers() {
        // The session is fetched here for the user list and again below for the owner flag.
        IRoomSession roomSession = ((IRoomService)ServiceLocator2.get(IRoomService.class)).getRoomSession();
        UserListInfo userListInfo = roomSession.getUserListInfo();
        d realPlayerList = userListInfo.getRealPlayerList();
        // playerNum starts as the session's reported total; the loop subtracts every member who
        // has a chair, leaving an estimate of those without one.
        int playerNum = userListInfo.getRealPlayerNum();
        IRoomSession currentSession = ((IRoomService)ServiceLocator2.get(IRoomService.class)).getRoomSession();
        RoomBaseInfo roomBaseInfo = currentSession.getRoomBaseInfo();
        boolean isOwner = roomBaseInfo.isRoomOwner();
        List guestPlayers = new ArrayList();

        int size = realPlayerList.b();
        // A negative chairId marks a player without a chair, who is added to the list until it
        // holds 10; a chairId of 0 or more lowers playerNum by one instead.
        for (int i = 0; i < size; ++i) {
            ChairMessages.ChairNickInfo item = (ChairMessages.ChairNickInfo)realPlayerList.a(realPlayerList.b(i));
            if (item.chairId < 0) {
                // At most 10 players are listed
                if (guestPlayers.size() < 10) {
                    guestPlayers.add(item);
                }
            } else {
                playerNum--;
            }
        }

        // A count below the number actually listed means the total is stale, so the label uses the
        // listed count and a fresh list is requested. Example: total 5 with 3 seated and 4
        // unseated gives playerNum 2, which is less than 4, so the label shows 4.
        if (playerNum < guestPlayers.size()) {
            playerNum = guestPlayers.size();
            ((RealPlayerListPresenter)this.getPresenter()).requestPlayerList();
        } else {
            // More than 10 unseated members with fewer than 10 listed means the local list is
            // incomplete, so a refill is requested. Example: total 15 with 2 seated and 8 unseated
            // gives 13, which is over 10, while 8 is under 10.
            if (playerNum > 10 && guestPlayers.size() < 10) {
                ((RealPlayerListPresenter)this.getPresenter()).requestPlayerList();
            }
        }

        this.playerAdapter.setItems(guestPlayers);
        GradientButton inviteButton = (GradientButton)this._$_findCachedViewById(R.id.btnInvite);
        // 8 is View.GONE and 0 is View.VISIBLE: the button shows only to the room owner, and only
        // while the session's unadjusted total is 1 or less.
        inviteButton.setVisibility(!isOwner || userListInfo.getRealPlayerNum() > 1 ? 8 : 0);
        String playerNumStr;
        // Counts of 100 or more are shown as 99+.
        if (playerNum > 99) {
            playerNumStr = "99+";
        } else {
            playerNumStr = String.valueOf(playerNum);
        }

        TextView tvAllAmount = (TextView)this._$_findCachedViewById(R.id.tvAllAmount);
        // The count sits inside a fixed caption that spans two lines.
        tvAllAmount.setText((CharSequence)("麦下\n" + playerNumStr + "人"));
    }

    public void _$_clearFindViewByIdCache() {
        // Does nothing if no lookup has created the map yet.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Calls findViewById only when the map has no view for the id. A null result is stored too,
     * but get then returns null again, so the search is repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = (View)this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
