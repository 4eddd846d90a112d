/*
 * Builds the hall's broadcast danmu card, which pairs a pinned head broadcast strip with a two-row
 * auto-scrolling list of broadcast entries. The base factory gets the layout from
 * getContentLayoutRes and wires the views in initContentView, then passes each HallModBean to
 * bindContentData, which picks the head friend for the strip and loads the limited entries into
 * the adapter. Broadcast pushes either replace the head friend and reveal the strip, or overwrite
 * the first list entry. A FriendRemoveEvent drops matching records, and a headline response with
 * no live headline hides the strip through the base hide runnable.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.lottie.LottieUtils;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.event.broadcast.BroadCastPush;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemBCDanmuAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.vellara.app.widgets.recyclerview.LoopScrollRecyclerView;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.serviceapi.hall.event.broadcast.FriendRemoveEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallCardBroadCastDanmuFactory extends BaseBroadCastFactory {

    LoopScrollRecyclerView danmuRecycler;
    CardItemBCDanmuAdapter danmuAdapter;
    /**
     * Entries from the last bind. Pushes overwrite its first item and removal events delete from
     * it in place, so it stays null until the first bind.
     */
    List<HallBroadCastFriend> friends;

    //置顶被点亮
    View topLine;
    ImageView avatarView;
    TextView contentView;
    TextView nameView;
    ImageView sexIcon;
    TextView goldView;
    CommonLottieAnimationView avatarLottie;

    /**
     * Head broadcast shown in topLine. It is set on each bind and on type-1 pushes, and it is read
     * again when the strip is tapped, so a tap always targets the latest head.
     */
    HallBroadCastFriend friend;


    public HallCardBroadCastDanmuFactory(Context context) {
        super(context);
        Logger.log("BaseBroadCastOption", "onCreate() using context");
    }

    public HallCardBroadCastDanmuFactory(Fragment fragment) {
        super(fragment);
        Logger.log("BaseBroadCastOption", "onCreate()  using fragment");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_danmu;
    }

    @Override
    protected void initContentView(View contentView, BaseHallCardFactory.CardViewHolder cardViewHolder) {
        danmuRecycler = contentView.findViewById(R.id.hall_card_danmu_rv);
        topLine = contentView.findViewById(R.id.clTopLine);
        avatarView = contentView.findViewById(R.id.iv_avatar);
        this.contentView = contentView.findViewById(R.id.tv_content);
        nameView = contentView.findViewById(R.id.tv_name);
        sexIcon = contentView.findViewById(R.id.iv_topSex);
        goldView = contentView.findViewById(R.id.tv_gold);
        avatarLottie = contentView.findViewById(R.id.ivAvatarFore);

        // Two spans with horizontal orientation lay the entries out in two rows that extend
        // sideways.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.HORIZONTAL);
        int space = DensityUtil.dp2px(BaseApp.getContext(), 0);
        int max = DensityUtil.dp2px(BaseApp.getContext(), 24);
        SpaceItemDecoration decoration = new SpaceItemDecoration(space, max, false);
        danmuRecycler.addItemDecoration(decoration);
        danmuRecycler.setLayoutManager(manager);

        //adapter
        if (fragment != null) {
            danmuAdapter = new CardItemBCDanmuAdapter(fragment);
        } else if (context != null) {
            danmuAdapter = new CardItemBCDanmuAdapter(context);
        } else {
            throw new RuntimeException("both fragment and context are null!!");
        }
        danmuRecycler.setAdapter(danmuAdapter);
        //props
        danmuRecycler.setAutoScrollTimeInterval(10);
        danmuRecycler.setDirection(0);
        danmuRecycler.setIntervalScrollDistance(DensityUtil.dp2px(contentView.getContext(), 1));

        // A tap anywhere on the card opens the make-friend page, except on the top strip, whose
        // own click listener set in bindFriend takes the tap.
        cardViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMakeFriendPage();
            }
        });
    }

    /**
     * Used by pushes: a hidden strip is revealed with the scale animation before binding, while a
     * visible one is just rebound with the new friend.
     */
    private void showTopLine() {
        if (topLine.getVisibility() == View.GONE) {
            showWithScale(topLine);
        }
        bindFriend();
    }

    /**
     * Requires friend to be non-null. The strip is made visible here as well, so callers need not
     * set visibility first.
     */
    private void bindFriend() {
        topLine.setVisibility(View.VISIBLE);
        topLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocator2.getService(RoomService.class).enterGreetRoom(friend.getRoomId(), friend.getId(), friend.getName(), 5, null);
            }
        });
        contentView.setText(friend.getContent());
        nameView.setText(friend.getName());
        goldView.setText(String.valueOf(friend.getHeadlineCost()));
        // Sex value 1 selects the boy icon; any other value shows the girl icon.
        sexIcon.setImageResource(friend.getSex() == 1 ? com.vellara.skin.R.drawable.skin_ic_dark_boy : com.vellara.skin.R.drawable.skin_ic_dark_girl);
        ImageLoaderFactory.getInstance().displayImage(avatarView, PathData.getHeadImgUrl(friend.getIcon(), 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

        // The hide is scheduled only while the broadcast is still alive, using its end time.
        if (isAliveTopBroadCast(friend))
            scheduleHide(topLine, friend.getEndTime());


        LottieUtils.INSTANCE.playAnimation(avatarLottie, "lottie_bc_icon_hall/data.json", -1, -1, -1, true, null);
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, BaseHallCardFactory.CardViewHolder holder) {
        // The head friend is taken from the whole broadcast list, while the danmu rows below use
        // only the limited items.
        friend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(hallModBean.getBroadCastList()));
        refreshTopLine();

        //弹幕
        friends = HallBroadCastFriend.toList(getLimitedItems(hallModBean));
        danmuAdapter.replaceAll(friends);
    }

    /**
     * Without a live head broadcast, the strip is hidden outright, with no animation.
     */
    private void refreshTopLine() {
        if (friend != null && isAliveTopBroadCast(friend)) {
            topLine.setVisibility(View.VISIBLE);
            bindFriend();
        } else {
            topLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doBroadcastPushRefresh(BroadCastPush push) {
        // A type-1 push becomes the new head. It is also written into mHallModBean's broadcast
        // list, which is where bindContentData reads the head from.
        if (push.getFriend().type == 1) {
            friend = HallBroadCastFriend.convert(push.getFriend());
            HallBroadCastFriend.setHeadBcFriend(mHallModBean.getBroadCastList(), push.getFriend());
            showTopLine();
        } else {
            // Other pushes replace the first danmu entry. With no entries yet, the push is dropped
            // rather than added.
            if (friends != null && friends.size() > 0) {
                friends.set(0, HallBroadCastFriend.convert(push.getFriend()));
                danmuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemoveEvent removeEvent) {
        // An empty id array changes nothing. Otherwise entries whose record id is listed are
        // removed, and the adapter is reloaded with what remains.
        if (removeEvent.getRecordIds().length > 0) {
            List rids = Arrays.asList(removeEvent.getRecordIds());
            Iterator<HallBroadCastFriend> iterator = friends.iterator();
            while (iterator.hasNext()) {
                if (rids.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            danmuAdapter.replaceAll(friends);
        }
    }

    @Override
    protected void doHeadLineRes(ChairMessages.GetBFHeadlineRsp response) {
        // A missing headline or status 0 means there is no head broadcast. A strip that is already
        // gone is left alone; otherwise the base hide runnable is pointed at it.
        if (response.headline == null || response.headline.status == 0) {
            if (topLine.getVisibility() == View.GONE)
                return;
            topView = topLine;
            // Removing first cancels a hide already scheduled by scheduleHide, so the runnable is
            // posted once to the main handler.
            BaseApp.gMainHandle.removeCallbacks(hideRunnable);
            BaseApp.gMainHandle.post(hideRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lifecycle logs and the constructor logs all share the BaseBroadCastOption tag.
        Logger.log("BaseBroadCastOption", "onDestroy()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("BaseBroadCastOption", "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("BaseBroadCastOption", "onResume()");
    }
}
