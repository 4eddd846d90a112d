/*
 * Shows the players who are in the room but not seated as a horizontal strip, with a count label
 * and an invite button. setView wires the list, and setListener attaches the shared invite and
 * count click handlers. refreshPlayers is the view-interface entry: it rebuilds the list from the
 * room session on every call. When the count and the list disagree, it asks the presenter to fetch
 * the player list again.
 */
package com.vellara.app.gangup.view.realplayerlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.UserListInfo;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.gangup.R;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.utils.RecyclerUtil;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpBaseView;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦下玩家列表视图
 **/
public final class RealPlayerListView extends MvpBaseView<RealPlayerListMvpView, RealPlayerListPresenter> implements RealPlayerListMvpView {

    /**
     * One adapter for the life of the view; refreshPlayers replaces its items on each call.
     */
    private final RealPlayerListAdapter playerAdapter = new RealPlayerListAdapter();

    @Override
    public RealPlayerListPresenter createPresenter() {
        return newPresenter();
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

    @Override
    public int getContentViewId() {
        return R.layout.view_real_player_list;
    }

    @Override
    protected void setView() {
        RecyclerView rvPlayer = (RecyclerView) findViewById(R.id.rvPlayer);
        rvPlayer.setAdapter(playerAdapter);
        rvPlayer.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // Item taps post a user-card event for the tapped player's id.
        playerAdapter.setOnItemClickListener(new PlayerClickListener());
        //item间隔
        SpaceItemDecoration spaceItemDecoration=new SpaceItemDecoration(getContext(),
                0, DensityUtils.dpToPx(8f), 0);
        rvPlayer.addItemDecoration(spaceItemDecoration);
        RecyclerUtil.INSTANCE.configure(rvPlayer);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btnInvite).setOnClickListener(InviteClickListener.INSTANCE);
        findViewById(R.id.tvAllAmount).setOnClickListener(TotalAmountClickListener.INSTANCE);
    }

    @Override
    public void refreshPlayers() {
        // The room session is read on every call, so the view keeps no player data beyond the
        // adapter's last list.
        IRoomSession session = SC.get(IRoomService.class).getRoomSession();
        UserListInfo userListInfo = session.getUserListInfo();
        LongSparseArray<ChairMessages.ChairNickInfo> realPlayerList = userListInfo.getRealPlayerList();
        // Starts from the session's real-player count and drops by one for each seated player
        // found below, so it ends as the unseated count.
        int playerNum = userListInfo.getRealPlayerNum();
        boolean isLord = SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo().isRoomOwner();
        List<ChairMessages.ChairNickInfo> showList = new ArrayList<>();
        int size = realPlayerList.size();
        int showCount = 0;
        for (int i = 0; i < size; i++) {
            //keyAt方法表示取第i数位的Key,然后取这个值的key对应的value
            ChairMessages.ChairNickInfo player = realPlayerList.get(realPlayerList.keyAt(i));
            // A negative chair index marks an unseated player. Only the first ten unseated entries
            // in key order are shown, but any beyond ten still stay counted in playerNum.
            if (player.chairIndex < 0) {
                //未上座的玩家加入列表，最多10个
                if (showCount < 10) {
                    showList.add(player);
                    showCount++;
                }
            } else {
                //已上座的玩家不计入麦下人数
                playerNum--;
            }
        }
        //麦下玩家总数小于列表数量时以列表数量为准，并重新拉取
        if (playerNum < showList.size()) {
            // Example: the session reports 3 but 5 unseated entries exist, so the label shows 5
            // and a refetch is requested. If 15 are reported but only 7 unseated entries are held,
            // the label keeps 15 and a refetch is also requested.
            playerNum = showList.size();
            getPresenter().requestRealPlayerList();
        } else if (playerNum > 10 && showList.size() < 10) {
            // 麦下玩家数量大于10,但列表size小于10时重新拉取
            getPresenter().requestRealPlayerList();
        }
        playerAdapter.setItems(showList);
        GradientButton btnInvite = (GradientButton) findViewById(R.id.btnInvite);
        // Uses the raw session count, not the adjusted playerNum. The room owner sees the invite
        // button only while the room has at most one real player.
        btnInvite.setVisibility(isLord && userListInfo.getRealPlayerNum() <= 1 ?
                View.VISIBLE : View.GONE);
        // Counts above 99 read 99+, so 120 shows as 99+ while 99 stays 99.
        String showNum = playerNum > 99 ? "99+" : String.valueOf(playerNum);
        TextView tvAllAmount = (TextView) findViewById(R.id.tvAllAmount);
        tvAllAmount.setText("麦下\n" + showNum + "人");
    }

}
