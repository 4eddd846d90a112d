/*
 * Shows a vertical list of broadcast rows that scrolls on its own, with room kept above it for a
 * pinned head broadcast. Unlike the other broadcast cards, this class binds no head content. It
 * only moves the list area with a 43dp top margin while a live head exists, and back to 0 when the
 * head hides. The list's height is set from a line count times a fixed row height. Pushed non-head
 * broadcasts go straight into the adapter's data with item notifications. Auto-scroll starts and
 * stops with the hall's own scroll calls.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.BroadcastPushEvent;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.viewholder.viewpool.card.BroadcastInsertAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView;
import com.vellara.app.im.util.BackgroundUtil;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.recyclerview.EdgeSpacingItemDecoration;
import com.vellara.serviceapi.hall.event.broadcast.RemoveBroadcastEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastInsertCard extends BaseBroadCastOption {

    /**
     * Height of one row, 74dp converted once when the class loads using the app context.
     */
    public static final int itemHeight = DensityUtil.dip2px(BaseApp.getContext(), 74);

    LinearLayout container;

    LinearLayout normalBroadcast;
    LoopInsertRecyclerView insertList;
    BroadcastInsertAdapter insertAdapter;
    /**
     * Kept so the list can use a wrap-content vertical linear layout.
     */
    WrapContentLinearLayoutManager layoutManager;

    List<HallBroadCastFriend> friends;
    HallBroadCastFriend headFriend;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_insert;
    }

    @Override
    protected void initContentView(View contentView, HallCallbackHolder.CellHolder holder) {
        normalBroadcast = (LinearLayout) contentView.findViewById(R.id.hall_normal_broadcast_ll);
        container = (LinearLayout) contentView.findViewById(R.id.hall_card_broadcast_contanier);
        insertList = (LoopInsertRecyclerView) contentView.findViewById(R.id.hall_card_make_friend_rv);
        layoutManager = new WrapContentLinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false);
        insertList.setLayoutManager(layoutManager);
        insertList.setEnabled(false);
        // Interval of 2000 between automatic scroll steps.
        insertList.setAutoScrollTimeInterval(2000);
        insertAdapter = new BroadcastInsertAdapter(contentView.getContext());
        insertList.setAdapter(insertAdapter);
        int space = DensityUtil.dip2px(contentView.getContext(), 13);
        // Adds 13dp below each row. The same 13dp is later taken off the list height.
        insertList.addItemDecoration(new EdgeSpacingItemDecoration(0, 0, 0, space));
    }

    @Override
    protected void bindContentData(HallModBean item, HallCallbackHolder.CellHolder cellHolder) {
        insertAdapter.setHallModBeanOnly(item);
        Context context = cellHolder.itemView.getContext();
        // Gives the card a shadow background in the skin's black color, inset 10dp on every side.
        BackgroundUtil.setShadowBackground(cellHolder.itemView, 3, ContextCompat.getColor(context, com.vellara.skin.R.color.black85unalpha),
                DensityUtil.dip2px(context, 5), ContextCompat.getColor(context, com.vellara.skin.R.color.black85unalpha),
                DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 1), new Rect
                        (DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10),
                                DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10)));
        // When the head's scheduled hide fires, the list area's top margin drops to 0 so it moves
        // up into the freed space.
        setHideListener(new OnHideListener() {
            @Override
            public void onHide() {
                RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) normalBroadcast.getLayoutParams();
                linearParam.topMargin = DensityUtil.dip2px(BaseApp.getContext(), 0);
                normalBroadcast.setLayoutParams(linearParam);
            }
        });
        // The head is taken from the full module list, before limitItems trims it.
        headFriend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(item.getList()));
        refreshTop();
        friends = HallBroadCastFriend.toList(limitItems(item));
        // When the module list is empty the adapter isn't refilled, so it keeps whatever it showed
        // before.
        if(item.getList().size()>0) {
            insertAdapter.replaceAll(friends);
        }
        LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) insertList.getLayoutParams();
        int count = getLineCount(item);
        int space = DensityUtil.dip2px(context, 13);
        // Example: with the default 4 lines, the height is 4 × (74dp in px) − (13dp in px). That
        // is 283dp worth of pixels, because the last row's bottom spacing is left out.
        linearParam.height = itemHeight * count - space;
        insertList.setLayoutParams(linearParam);
        // Tells the list how many rows are visible, to match the height just set.
        insertList.setLineSize(count);
        insertList.setRefreshSecond(true);
    }


    /**
     * Only the margin changes here: 0 when there is no live head, otherwise 43dp via
     * applyHeadMargin.
     */
    private void refreshTop() {
        if (headFriend == null || !isAliveTopBroadCast(headFriend)) {
            ViewGroup.MarginLayoutParams linearParam = (ViewGroup.MarginLayoutParams) normalBroadcast.getLayoutParams();
            linearParam.topMargin = 0;
            normalBroadcast.setLayoutParams(linearParam);
            return;
        }
        applyHeadMargin();
    }

    private void applyHeadMargin() {
        RelativeLayout.LayoutParams linearParam = (RelativeLayout.LayoutParams) normalBroadcast.getLayoutParams();
        linearParam.topMargin = DensityUtil.dip2px(BaseApp.getContext(), 43);
        normalBroadcast.setLayoutParams(linearParam);
    }


    private void resetHeadMargin() {
        applyHeadMargin();
    }

    /**
     * A line count of 0 means the module set none, so 4 rows are used. Any other value is taken as
     * is.
     */
    private int getLineCount(HallModBean item) {
        int count;
        if (item.getLineCount() == 0) {
            count = 4;
        } else {
            count = item.getLineCount();
        }
        return count;
    }

    @Override
    protected void doBroadcastPushRefresh(BroadcastPushEvent body) {
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            // type 1 replaces the pinned head broadcast, anything else is inserted at the top of the list
            if (body.getBroadcast().type == 1) {
                headFriend = HallBroadCastFriend.convert(body.getBroadcast());
                HallBroadCastFriend.setHeadBcFriend(mHallModBean.getList(), body.getBroadcast());
                // The head itself only reapplies the 43dp margin. It does not reschedule a hide
                // for the new head.
                resetHeadMargin();
            } else {
                // The item is added to the adapter's own data, not to friends. A later
                // RemoveBroadcastEvent, which hands friends back to the adapter, therefore won't
                // include rows pushed this way.
                insertAdapter.getDatas().add(0, HallBroadCastFriend.convert(body.getBroadcast()));
                insertAdapter.notifyItemInserted(0);
                // The row that was first before the insert is now at position 1 and is rebound,
                // when it exists.
                if (insertAdapter.getItemCount() > 1) {
                    insertAdapter.notifyItemChanged(1);
                }
                // Jumps back to the top so the new row is in view.
                insertList.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveBroadcastEvent eventVo) {
        if (eventVo.getRecordIds().length > 0) {
            List<String> idsList = Arrays.asList(eventVo.getRecordIds());
            // Filters friends by record id and replaces the adapter's data with the result.
            Iterator<HallBroadCastFriend> iterator = friends.iterator();
            while (iterator.hasNext()) {
                if (idsList.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            insertAdapter.replaceAll(friends);
        }
    }

    @Override
    public void startHallRvScroll() {
        super.startHallRvScroll();
        insertList.startAutoScroll();
    }

    @Override
    public void stopHallRvScroll() {
        // Pauses the list's auto-scroll whenever the hall stops scrolling.
        super.stopHallRvScroll();
        insertList.pauseAutoScroll();
    }

}
