/*
 * Renders a broadcast card: a pinned head broadcast on top and, below it, a three-row grid of
 * items that scrolls sideways on its own. On bind, the head is picked from the whole module list,
 * while the scrolling items come from limitItems. The head is shown only while isAliveTopBroadCast
 * holds, and it is hidden again at its end time. Pushed broadcasts either replace the head (type
 * 1) or are put at the front of friends. RemoveBroadcastEvent drops items by record id. Both
 * handlers change friends in place, so they rely on a prior bind having set it.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.BroadcastPushEvent;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.hall.bean.HallBroadCastFriend;
import com.vellara.app.hall.hall.HallActivity;
import com.vellara.app.hall.hall.viewholder.viewpool.card.BroadcastDanmuAdapter;
import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.app.widgets.recyclerview.LoopScrollRecyclerView;
import com.vellara.serviceapi.hall.event.broadcast.RemoveBroadcastEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.DensityUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcastDanmuCard extends BaseBroadCastOption {

    /**
     * The backing list handed to the adapter with replaceAll. The push and remove handlers change
     * it in place and then hand it over again.
     */
    List<HallBroadCastFriend> friends;
    RelativeLayout topLayout;
    TextView contentText;
    ImageView icon;
    TextView nameText;
    LinearLayout container;
    LoopScrollRecyclerView danmuList;
    BroadcastDanmuAdapter danmuAdapter;
    LinearLayout topContainer;
    /**
     * The current pinned broadcast. It is null when the module list has none.
     */
    HallBroadCastFriend headFriend;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_broadcast_danmu;
    }

    @Override
    protected void initContentView(View contentView, HallCallbackHolder.CellHolder holder) {
        topContainer = (LinearLayout) contentView.findViewById(R.id.hall_card_top_ll);
        topLayout = (RelativeLayout) contentView.findViewById(R.id.hall_card_broadcast_top_rl);
        icon = (ImageView) contentView.findViewById(R.id.hall_card_broadcast_iv);
        contentText = (TextView) contentView.findViewById(R.id.hall_card_broadcast_content_tv);
        container = (LinearLayout) contentView.findViewById(R.id.hall_card_broadcast_contanier);
        nameText = (TextView) contentView.findViewById(R.id.hall_card_broadcast_name_tv);
        danmuList = (LoopScrollRecyclerView) contentView.findViewById(R.id.hall_card_danmu_rv);
        // Three rows laid out horizontally, so items fill columns of three as the list scrolls
        // sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
        // Spacings of 4dp and 40dp are converted to pixels with the app context.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(DensityUtil.dip2px(BaseApp.getContext(), 4), DensityUtil.dip2px(BaseApp.getContext(), 40), false);
        danmuList.addItemDecoration(gridSpacingItemDecoration);
        danmuList.setLayoutManager(layoutManager);
        danmuAdapter = new BroadcastDanmuAdapter(contentView.getContext());
        danmuList.setAdapter(danmuAdapter);
        danmuList.setAutoScrollTimeInterval(14);
        danmuList.setDirection(0);
        // Very small steps of 0.5dp taken at an interval of 14 make the list crawl steadily rather
        // than jump.
        danmuList.setIntervalScrollDistance(DensityUtil.dip2px(contentView.getContext(), 0.5f));

        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the head area and tapping the whole card both lead to the same
                // onBroadcastClick.
                onBroadcastClick();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBroadcastClick();
            }
        });

    }

    @Override
    protected void bindContentData(HallModBean item, HallCallbackHolder.CellHolder cellHolder) {
        // The head is looked up in the full module list, while the grid below only gets the
        // limited items.
        headFriend = HallBroadCastFriend.getHeadBcFriend(HallBroadCastFriend.toList(item.getList()));
        refreshTop();
        friends = HallBroadCastFriend.toList(limitItems(item));
        danmuAdapter.replaceAll(friends);
    }

    private void refreshTop() {
        // With no head, or one past its window, the top block is GONE and nothing is bound into
        // it.
        if (headFriend == null || !isAliveTopBroadCast(headFriend)) {
            topContainer.setVisibility(View.GONE);
            return;
        }
        topContainer.setVisibility(View.VISIBLE);
        bindHeadView();
    }

    /**
     * Fills the head's text and icon, using a placeholder until the image loads, and schedules it
     * to hide at its end time.
     */
    private void bindHeadView() {
        topContainer.setVisibility(View.VISIBLE);
        contentText.setText(headFriend.getContent());
        nameText.setText(headFriend.getName());
        ImageLoader2.getInstance().loadUrlWithPlaceholder(icon, PathData.getHeadImgUrl(headFriend.getIcon(), 0), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

        // Re-checks liveness so a hide is scheduled only for a head that is still within its
        // window.
        if (isAliveTopBroadCast(headFriend)) {
            scheduleHide(topContainer, headFriend.getEndTime());
        }
        // Sets VISIBLE again once the view's queued work has run, after the direct call above.
        topContainer.post(new Runnable() {
            @Override
            public void run() {
                topContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Used for pushed heads: if the top block was hidden, it is shown with an animation before the
     * new content is bound.
     */
    private void refreshHead() {
        if (topContainer.getVisibility() == View.GONE) {
            showWithAnimation(topContainer);
        }
        bindHeadView();
    }

    @Override
    protected void doBroadcastPushRefresh(BroadcastPushEvent body) {
        // Pushes are applied only while a HallActivity is the top activity. Otherwise the event
        // changes nothing here.
        if (BaseApp.gStack.getTopActivity() instanceof HallActivity) {
            // type 1 replaces the pinned head broadcast, anything else goes into the list
            if (body.getBroadcast().type == 1) {
                headFriend = HallBroadCastFriend.convert(body.getBroadcast());
                // Also writes the head into the module's list, so a later rebind finds it again
                // through getHeadBcFriend.
                HallBroadCastFriend.setHeadBcFriend(mHallModBean.getList(), body.getBroadcast());
                refreshHead();
            } else {
                // The new broadcast is inserted at the front of the list.
                friends.add(0, HallBroadCastFriend.convert(body.getBroadcast()));
                danmuAdapter.replaceAll(friends);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveBroadcastEvent eventVo) {
        // An empty id array leaves friends and the adapter untouched.
        if (eventVo.getRecordIds().length > 0) {
            List<String> idsList = Arrays.asList(eventVo.getRecordIds());
            Iterator<HallBroadCastFriend> iterator = friends.iterator();
            while (iterator.hasNext()) {
                // Each friend's record id is checked against every id in the event. Friends in the
                // event are removed, and the rest keep their order.
                if (idsList.contains(iterator.next().getRecordId())) {
                    iterator.remove();
                }
            }
            danmuAdapter.replaceAll(friends);
        }
    }

}
