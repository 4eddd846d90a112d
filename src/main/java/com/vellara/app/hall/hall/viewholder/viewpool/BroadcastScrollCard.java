/*
 * Shows a broadcast card with an optional pinned head block above a vertical list that scrolls
 * page by page. On bind, the head comes from the full module list. While it is live, the head
 * block is shown, the list area is pushed down 43dp with 18dp top padding, and a hide is scheduled
 * at its end time. The OnHideListener then resets the margin and the padding to 8dp. The list
 * height and scroll step are both the row size times the line count. Pushed heads replace the head
 * block. Other pushes overwrite the first list item, or add it if the list is empty.
 * RemoveBroadcastEvent filters friends by record id.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.BroadcastPushEvent;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.viewholder.viewpool.card.BroadcastScrollAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.recyclerview.LoopScrollRecyclerView;
import com.vellara.serviceapi.hall.event.broadcast.RemoveBroadcastEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastScrollCard extends BaseBroadCastOption {

    /**
     * Height of one list row, 32dp converted once when the class loads.
     */
    public static final int itemSize = DensityUtil.dip2px(BaseApp.getContext(), 32);

    LinearLayout container;

    LinearLayout cardLayout;
    LinearLayout normalBroadcast;
    ImageView icon;
    TextView contentText;
    TextView nameText;
    TextView friendText;

    LoopScrollRecyclerView friendList;
    BroadcastScrollAdapter friendAdapter;
    WrapContentLinearLayoutManager layoutManager;


    List<HallBroadCastFriend> friends;
    HallBroadCastFriend headFriend;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_scroll;
    }

    @Override
    protected void initContentView(View contentView, HallCallbackHolder.CellHolder holder) {
        cardLayout = (LinearLayout) contentView.findViewById(R.id.hall_card_broadcast_ll);
        normalBroadcast = (LinearLayout) contentView.findViewById(R.id.hall_normal_broadcast_ll);
        icon = (ImageView) contentView.findViewById(R.id.hall_card_broadcast_iv);
        contentText = (TextView) contentView.findViewById(R.id.hall_card_broadcast_content_tv);
        nameText = (TextView) contentView.findViewById(R.id.hall_card_broadcast_name_tv);
        friendText = (TextView) contentView.findViewById(R.id.hall_card_make_friend_tv);
        container = (LinearLayout) contentView.findViewById(R.id.hall_card_broadcast_contanier);
        friendList = (LoopScrollRecyclerView) contentView.findViewById(R.id.hall_card_make_friend_rv);
        layoutManager = new WrapContentLinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false);
        friendList.setLayoutManager(layoutManager);
        friendList.setEnabled(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the card leads to onBroadcastClick.
                onBroadcastClick();
            }
        });
        friendAdapter = new BroadcastScrollAdapter(contentView.getContext());
        friendList.setAdapter(friendAdapter);

        friendList.setDirection(1);

        // Interval of 5000 between page steps.
        friendList.setAutoScrollTimeInterval(5000);
        // A starting step of 64dp. bindContentData replaces it with itemSize times the line count,
        // which is also 64dp at the default of 2 lines.
        friendList.setIntervalScrollDistance(DensityUtil.dip2px(BaseApp.getContext(), 64));

    }

    @Override
    protected void bindContentData(HallModBean item, HallCallbackHolder.CellHolder cellHolder) {
        // Undoes bindHeadView's layout once the head hides: margin 43dp back to 0, and top padding
        // 18dp back to 8dp.
        setHideListener(new OnHideListener() {
            @Override
            public void onHide() {
                RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) normalBroadcast.getLayoutParams();
                linearParam.topMargin = DensityUtil.dip2px(BaseApp.getContext(), 0);
                normalBroadcast.setPadding(0, DensityUtil.dip2px(BaseApp.getContext(), 8), 0, DensityUtil.dip2px(BaseApp.getContext(), 8));
                normalBroadcast.setLayoutParams(linearParam);
            }
        });
        // The head is found in the whole module list, while the scrolling rows come from
        // limitItems.
        headFriend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(item.getList()));
        refreshTop();
        friends = HallBroadCastFriend.toList(limitItems(item));
        // When the module list is empty, the adapter is cleared to the empty friends list.
        friendAdapter.replaceAll(friends);
        RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) friendList.getLayoutParams();
        // Example: with the default 2 lines the list is 2 × 32dp = 64dp tall.
        linearParam.height = itemSize * getLineCount(item);
        friendList.setLayoutParams(linearParam);
        // The step equals the visible height, so each automatic scroll moves a whole page of rows.
        friendList.setIntervalScrollDistance(itemSize * getLineCount(item));
    }

    private void refreshTop() {
        // Without a live head, the head block is GONE and the margin is 0. The padding is left as
        // it was.
        if (headFriend == null || !isAliveTopBroadCast(headFriend)) {
            RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) normalBroadcast.getLayoutParams();
            linearParam.topMargin = 0;
            normalBroadcast.setLayoutParams(linearParam);
            cardLayout.setVisibility(View.GONE);
            return;
        }
        bindHeadView();
    }

    /**
     * Makes room for the head with a 43dp margin and 18dp top padding. It then binds the text and
     * the icon (with a placeholder), shows the block and schedules its hide at the end time.
     */
    private void bindHeadView() {
        RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) normalBroadcast.getLayoutParams();
        linearParam.topMargin = DensityUtil.dip2px(BaseApp.getContext(), 43);
        normalBroadcast.setLayoutParams(linearParam);
        normalBroadcast.setPadding(0, DensityUtil.dip2px(BaseApp.getContext(), 18), 0, DensityUtil.dip2px(BaseApp.getContext(), 8));
        contentText.setText(headFriend.getContent());
        nameText.setText(headFriend.getName());
        ImageLoader2.getInstance().loadUrlWithPlaceholder(icon, PathData.getHeadImgUrl(headFriend.getIcon(), 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        cardLayout.setVisibility(View.VISIBLE);
        if (isAliveTopBroadCast(headFriend)) {
            scheduleHide(cardLayout, headFriend.getEndTime());
        }

    }

    /**
     * Used for pushed heads: animates the block in if it was hidden, then rebinds it.
     */
    private void refreshHead() {
        if (cardLayout.getVisibility() == View.GONE) {
            showWithAnimation(cardLayout);
        }
        bindHeadView();
    }

    /**
     * A line count of 0 means none was set, so 2 rows are used.
     */
    private int getLineCount(HallModBean item) {
        int count;
        if (item.getLineCount() == 0) {
            count = 2;
        } else {
            count = item.getLineCount();
        }
        return count;
    }


    @Override
    protected void doBroadcastPushRefresh(BroadcastPushEvent body) {
        // Pushes count only while a HallActivity is the top activity.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            // type 1 replaces the pinned head broadcast, anything else replaces the first list item
            if (body.getBroadcast().type == 1) {
                headFriend = HallBroadCastFriend.convert(body.getBroadcast());
                // The pushed head is also written into the module list, so a later rebind picks it
                // up again.
                HallBroadCastFriend.setHeadBcFriend(mHallModBean.getList(), body.getBroadcast());
                refreshHead();
            } else {
                // An empty friends list gets the item added, otherwise the first item is replaced.
                if (friends.isEmpty()) {
                    friends.add(HallBroadCastFriend.convert(body.getBroadcast()));
                } else {
                    friends.set(0, HallBroadCastFriend.convert(body.getBroadcast()));
                }
                friendAdapter.replaceAll(friends);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveBroadcastEvent eventVo) {
        // An empty id array changes nothing. Otherwise friends whose record id is in the event are
        // removed, and the adapter is refilled.
        if (eventVo.getRecordIds().length > 0) {
            List<String> idsList = Arrays.asList(eventVo.getRecordIds());
            Iterator<HallBroadCastFriend> iterator = friends.iterator();
            while (iterator.hasNext()) {
                if (idsList.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            friendAdapter.replaceAll(friends);
        }
    }


}
