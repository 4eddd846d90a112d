/*
 * Builds the hall's scroll-style broadcast card: a pinned head strip above a vertical list that
 * auto-scrolls every AUTO_SCROLL_INTERVAL_MS. bindContentData registers a hidden listener, shows
 * or hides the strip together with the normal layout's margin and padding, loads the limited
 * entries, and sets both the list height and its scroll step to line count times ITEM_HEIGHT_DP.
 * Pushes are taken only while HallActivity is on top: type 1 replaces the head and reveals the
 * strip, and other types overwrite the first list entry. FriendRemoveEvent removes matching
 * records from friends.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.event.broadcast.BroadCastPush;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemBCScrollAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.WrapContentLinearLayoutManager;
import com.vellara.app.widgets.recyclerview.LoopScrollRecyclerView;
import com.vellara.serviceapi.hall.event.broadcast.FriendRemoveEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallCardBroadCastScrollFactory extends BaseBroadCastFactory {

    LoopScrollRecyclerView scrollRecycler;
    CardItemBCScrollAdapter scrollAdapter;
    List<HallBroadCastFriend> friends;
    LinearLayout container;
    LinearLayout normalLayout;
    LinearLayout broadcastLayout;
    ImageView avatarView;
    TextView contentView;
    TextView nameView;
    TextView makeFriendView;
    WrapContentLinearLayoutManager layoutManager;
    HallBroadCastFriend friend;
    /**
     * Fallback when the card data's line count is 0.
     */
    public static final int DEFAULT_LINE_COUNT = 2;
    public static final int AUTO_SCROLL_INTERVAL_MS = 5000;
    /**
     * In pixels: 32dp converted with the application context when the class loads.
     */
    public static final int ITEM_HEIGHT_DP = DensityUtil.dp2px(BaseApp.getContext(), 32);
    public static final int SCROLL_DISTANCE_DP = 64;

    public static final String TAG3 = "HallCardBroadCastScrollFactory";


    public HallCardBroadCastScrollFactory(Context context) {
        super(context);
    }

    public HallCardBroadCastScrollFactory(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_scroll;
    }

    @Override
    protected void initContentView(View contentView, BaseHallCardFactory.CardViewHolder holder) {
        broadcastLayout = contentView.findViewById(R.id.hall_card_broadcast_ll);
        normalLayout = contentView.findViewById(R.id.hall_normal_broadcast_ll);
        avatarView = contentView.findViewById(R.id.hall_card_broadcast_iv);
        this.contentView = contentView.findViewById(R.id.hall_card_broadcast_content_tv);
        nameView = contentView.findViewById(R.id.hall_card_broadcast_name_tv);
        makeFriendView = contentView.findViewById(R.id.hall_card_make_friend_tv);
        container = contentView.findViewById(R.id.hall_card_broadcast_contanier);
        scrollRecycler = contentView.findViewById(R.id.hall_card_make_friend_rv);
        layoutManager = new WrapContentLinearLayoutManager(contentView.getContext(), RecyclerView.VERTICAL, false);
        scrollRecycler.setLayoutManager(layoutManager);
        scrollRecycler.setEnabled(false);

        // Taps anywhere on the card open the make-friend page, and here the head strip has no
        // click listener of its own.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMakeFriendPage();
            }
        });


        scrollAdapter = new CardItemBCScrollAdapter(contentView.getContext());
        scrollRecycler.setAdapter(scrollAdapter);
        scrollRecycler.setDirection(1);
        scrollRecycler.setAutoScrollTimeInterval(AUTO_SCROLL_INTERVAL_MS);
        // bindContentData overwrites this 64dp step with the list height on every bind.
        scrollRecycler.setIntervalScrollDistance(DensityUtil.dp2px(BaseApp.getContext(), 64));
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {

        // When the head strip hides, the normal layout returns to no top margin and 8dp padding at
        // top and bottom, undoing bindFriend's 43dp margin and 18dp top padding.
        setListener(new OnHiddenListener() {
            @Override
            public void onHidden() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalLayout.getLayoutParams();
                params.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 0);
                normalLayout.setPadding(0, DensityUtil.dp2px(BaseApp.getContext(), 8), 0, DensityUtil.dp2px(BaseApp.getContext(), 8));
                normalLayout.setLayoutParams(params);
            }
        });

        friend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(hallModBean.getBroadCastList()));
        updateLayout();

        friends = HallBroadCastFriend.toList(getLimitedItems(hallModBean));
        // With an empty broadcast list, the adapter is cleared to the empty friends list.
        scrollAdapter.replaceAll(friends);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollRecycler.getLayoutParams();
        // Example: a line count of 0 falls back to 2, so at density 3 the height is 96 * 2 = 192
        // pixels, and each scroll step moves the same 192, one full visible page.
        params.height = ITEM_HEIGHT_DP * calculateLineCount(hallModBean);
        scrollRecycler.setLayoutParams(params);
        scrollRecycler.setIntervalScrollDistance(ITEM_HEIGHT_DP * calculateLineCount(hallModBean));
    }

    private void updateLayout() {
        // Without a live head, the strip is hidden at once and the margin cleared, while the
        // padding keeps whatever it last was.
        if (friend != null && isAliveTopBroadCast(friend)) {
            bindFriend();
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalLayout.getLayoutParams();
            params.topMargin = 0;
            normalLayout.setLayoutParams(params);
            broadcastLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requires friend to be non-null. The hide is scheduled only while the broadcast is alive.
     */
    private void bindFriend() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalLayout.getLayoutParams();
        params.topMargin = DensityUtil.dp2px(BaseApp.getContext(), 43);
        normalLayout.setLayoutParams(params);
        normalLayout.setPadding(0, DensityUtil.dp2px(BaseApp.getContext(), 18), 0, DensityUtil.dp2px(BaseApp.getContext(), 8));
        contentView.setText(friend.getContent());
        nameView.setText(friend.getName());
        ImageLoaderFactory.getInstance().displayImage(avatarView, PathData.getHeadImgUrl(friend.getIcon(), 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
        broadcastLayout.setVisibility(View.VISIBLE);
        if (isAliveTopBroadCast(friend))
            scheduleHide(broadcastLayout, friend.getEndTime());
    }

    /**
     * Push path: a hidden strip is first revealed with the scale animation, then bound the same
     * way as on a normal bind.
     */
    private void refreshLayout() {
        if (broadcastLayout.getVisibility() == View.GONE)
            showWithScale(broadcastLayout);
        bindFriend();
    }

    private int calculateLineCount(HallModBean hallModBean) {
        return hallModBean.getLineCount() == 0 ? DEFAULT_LINE_COUNT : hallModBean.getLineCount();
    }

    @Override
    protected void doBroadcastPushRefresh(BroadCastPush push) {

        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            if (push.getFriend().type == 1) {
                friend = HallBroadCastFriend.convert(push.getFriend());
                // Writing the head into mHallModBean keeps it in the list that bindContentData
                // reads the head from.
                HallBroadCastFriend.setHeadBcFriend(mHallModBean.getBroadCastList(), push.getFriend());
                refreshLayout();
            } else {
                // The first entry is overwritten, or added when the list is empty.
                if (friends.isEmpty())
                    friends.add(HallBroadCastFriend.convert(push.getFriend()));
                else
                    friends.set(0, HallBroadCastFriend.convert(push.getFriend()));
                // The whole list is reloaded rather than a single row being notified.
                scrollAdapter.replaceAll(friends);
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
            scrollAdapter.replaceAll(friends);
        }
    }

}
