/*
 * Builds the hall's insert-style broadcast card: a vertical auto-scrolling list that takes new
 * broadcasts at its top, under a normal layout pushed down 43dp while a pinned head broadcast is
 * alive. bindContentData sets the card shadow, registers a hidden listener that returns the margin
 * to zero, picks the head friend, loads the limited entries and sizes the list to a line count.
 * Pushes are handled only while HallActivity is the top activity. The list's auto scroll follows
 * the hall's start, stop and pause calls, and onDestroy releases the list and nulls it for later
 * lifecycle calls.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.event.broadcast.BroadCastPush;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.BroadCastInsertAdapter;
import com.vellara.app.hall.hall.viewholder.viewpool.widget.LoopInsertRecyclerView;
import com.vellara.app.im.util.BackgroundUtil;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.recyclerview.BottomSpacingDecoration;
import com.vellara.serviceapi.hall.event.broadcast.FriendRemoveEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallCardBroadCastInsertFactory extends BaseBroadCastFactory {
    LoopInsertRecyclerView insertRecycler;
    LinearLayout container;
    LinearLayout normalLayout;
    BroadCastInsertAdapter insertAdapter;
    WrapContentLinearLayoutManager layoutManager;
    HallBroadCastFriend friend;
    List<HallBroadCastFriend> friends;

    /**
     * Used when the card data gives a line count of 0.
     */
    public static final int DEFAULT_LINE_COUNT = 4;
    /**
     * Already in pixels: 74dp converted with the application context when the class loads.
     */
    public static final int ITEM_HEIGHT_DP = DensityUtil.dp2px(BaseApp.getContext(), 74);
    /**
     * Kept in dp and converted at each use.
     */
    public static final float ITEM_GAP_DP = 13f;

    public static final String TAG2 = "HallCardBroadCastInsertFactory";

    public HallCardBroadCastInsertFactory(Context context) {
        super(context);
    }

    public HallCardBroadCastInsertFactory(Fragment fragment) {
        super(fragment);
        Logger.log(TAG2, "onCreate()");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_insert;
    }

    @Override
    protected void initContentView(View contentView, BaseHallCardFactory.CardViewHolder holder) {

        normalLayout = contentView.findViewById(R.id.hall_normal_broadcast_ll);
        container = contentView.findViewById(R.id.hall_card_broadcast_contanier);
        insertRecycler = contentView.findViewById(R.id.hall_card_make_friend_rv);
        layoutManager = new WrapContentLinearLayoutManager(contentView.getContext(), RecyclerView.VERTICAL, false);
        insertRecycler.setLayoutManager(layoutManager);


        insertRecycler.setEnabled(false);
        insertRecycler.setAutoScrollTimeInterval(2000);
        insertAdapter = new BroadCastInsertAdapter(contentView.getContext());

        insertRecycler.setAdapter(insertAdapter);
        // The 13dp gap is the decoration's last argument, and the height formula in
        // bindContentData subtracts one such gap.
        int dp = DensityUtil.dp2px(contentView.getContext(), ITEM_GAP_DP);
        insertRecycler.addItemDecoration(new BottomSpacingDecoration(
                0, 0, 0, dp
        ));
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {

        insertAdapter.setHallModBeanOnly(hallModBean);


        final Context c = holder.contentLayout.getContext();
        BackgroundUtil.setShadowBackground(holder.contentLayout, 3,
                ContextCompat.getColor(c, com.vellara.skin.R.color.black85unalpha), DensityUtil.dp2px(c, 5), ContextCompat.getColor(c, com.vellara.skin.R.color.black85unalpha), DensityUtil.dp2px(c, 5), 0,
                DensityUtil.dp2px(c, 1), new Rect(DensityUtil.dp2px(c, 10), DensityUtil.dp2px(c, 10), DensityUtil.dp2px(c, 10), DensityUtil.dp2px(c, 10)));
        // Registered on every bind. When the head broadcast is hidden, the normal layout moves
        // back up to a zero top margin.
        setListener(new OnHiddenListener() {
            @Override
            public void onHidden() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalLayout.getLayoutParams();
                params.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 0);
                normalLayout.setLayoutParams(params);
            }
        });

        friend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(hallModBean.getBroadCastList()));
        updateTopMargin();
        //弹幕
        friends = HallBroadCastFriend.toList(getLimitedItems(hallModBean));
        // With an empty broadcast list, the adapter is not replaced, so it keeps the rows from the
        // previous bind while friends is still reset.
        if (hallModBean.getBroadCastList().size() > 0)
            insertAdapter.replaceAll(friends);
        //默认行数
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) insertRecycler.getLayoutParams();
        // Example: a line count of 0 falls back to 4, so at density 2 the height is 148 * 4 - 26 =
        // 566 pixels, which is four rows less one gap.
        final int lineCount = calculateLineCount(hallModBean);
        params.height = ITEM_HEIGHT_DP * lineCount - DensityUtil.dp2px(c, ITEM_GAP_DP);
        insertRecycler.setLayoutParams(params);
        insertRecycler.setLineSize(lineCount);
        insertRecycler.setRefreshSecond(true);

    }

    /**
     * A live head broadcast reserves 43dp above the normal layout; otherwise the margin is zero.
     */
    private void updateTopMargin() {
        if (friend != null && isAliveTopBroadCast(friend)) {
            applyTopMargin();
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) normalLayout.getLayoutParams();
            params.topMargin = 0;
            normalLayout.setLayoutParams(params);
        }
    }

    private void applyTopMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalLayout.getLayoutParams();
        params.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 43);
        normalLayout.setLayoutParams(params);
    }

    /**
     * Push path for a new head: only the margin is reapplied, and no view is rebound or animated.
     */
    private void resetLayout() {
        applyTopMargin();
    }

    private int calculateLineCount(HallModBean hallModBean) {
        return hallModBean.getLineCount() == 0 ? DEFAULT_LINE_COUNT : hallModBean.getLineCount();
    }

    @Override
    protected void doBroadcastPushRefresh(BroadCastPush push) {

        // Pushes that arrive while another activity is on top are skipped.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (push.getFriend().type == 1) {
                friend = HallBroadCastFriend.convert(push.getFriend());
                HallBroadCastFriend.setHeadBcFriend(mHallModBean.getBroadCastList(), push.getFriend());

                resetLayout();
            } else {
                // Non-head pushes go into the adapter's data at position 0. The old first row, now
                // at position 1, is then rebound, and the list jumps back to the top.
                insertAdapter.getDatas().add(0, HallBroadCastFriend.convert(push.getFriend()));
                insertAdapter.notifyItemInserted(0);
                if (insertAdapter.getItemCount() > 1) {
                    insertAdapter.notifyItemChanged(1);
                }
                insertRecycler.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemoveEvent removeEvent) {
        // An empty id array changes nothing. Otherwise matching records leave friends, and the
        // adapter reloads from it.
        if (removeEvent.getRecordIds().length > 0) {
            List rids = Arrays.asList(removeEvent.getRecordIds());
            Iterator<HallBroadCastFriend> iterator = friends.iterator();
            while (iterator.hasNext()) {
                if (rids.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            insertAdapter.replaceAll(friends);
        }
    }

    @Override
    public void startHallRvScroll() {
        super.startHallRvScroll();
        // The inner list's auto scroll starts and pauses together with the base card's scrolling.
        insertRecycler.startAutoScroll();
    }

    @Override
    public void stopHallRvScroll() {
        super.stopHallRvScroll();
        insertRecycler.pauseAutoScroll();
    }

    @Override
    public void onDestroy() {
        //此处先释放再调super (the card may never have been shown, or be destroyed twice: no list then)
        if (insertRecycler != null) {
            insertRecycler.release();
        }
        insertRecycler = null;

        super.onDestroy();
        Logger.log(TAG2, "onDestroy()");
    }

    @Override
    public void onPause() {
        super.onPause();
        // onDestroy may come first (the page releases its cards before the host's pause reaches
        // this observer); the list is released by then.
        if (this.insertRecycler != null) {
            this.insertRecycler.pauseAutoScroll();
        }
        Logger.log(TAG2, "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG2, "onResume()");
    }

}
