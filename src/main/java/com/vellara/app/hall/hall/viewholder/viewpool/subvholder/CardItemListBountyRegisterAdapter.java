/*
 * Shows bounty entries as two-column cards and keeps their status and countdown text current with
 * a timer that reschedules itself every second. replaceAll derives each item's endTime from its
 * config before passing the list to the base adapter, and setHallModBean starts the timer through
 * scheduleRefresh. On each tick the runnable drops finished items, raises statuses whose times
 * have passed, and asks every remaining position to rebind, so BountyRegisterViewHolder recomputes
 * its countdown text from the current clock. The timer stops once removals empty the list, and
 * onDestroy cancels pending ticks and drops the handler.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.BountyListEmptyEvent;
import com.vellara.api.bounty.service.BountyService;
import com.vellara.app.modules.hall.R;
import com.vellara.app.utils.DensityUtils;
import com.dalvenix.core.common.time.TimeUtil2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.time.clock.SystemClock2;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.BountyConfigs;
import proto.hall.HallBeans.BountyItem;

import java.util.Iterator;
import java.util.List;

public final class CardItemListBountyRegisterAdapter extends BaseBountyCardAdapter<CardItemListBountyRegisterAdapter.BountyRegisterViewHolder> {
    public static final Companion companion = new Companion();

    /**
     * Card width in pixels; the 166dp default is replaced in the constructor, and bindData applies
     * the value to each card root.
     */
    private int itemWidth = DensityUtils.dpToPx(166.0f);
    private Runnable refreshRunnable;
    private Handler handler;

    public CardItemListBountyRegisterAdapter(Context context) {
        super(context, R.layout.hall_card_item_bounty_register);
        // Two cards across: screen width minus both horizontal margins and an 11dp gap, halved
        // with integer division; e.g. a 1080px screen, 30px margins and an 11dp gap of 33px give
        // (1080 - 60 - 33) / 2 = 493px.
        itemWidth = (DensityUtils.getScreenWidth() - getHorMargin() * 2 - DensityUtils.dpToPx(11.0f)) / 2;
        // The no-argument Handler binds to the looper of the constructing thread, so ticks run on
        // that thread and the adapter must be built on a thread that has a looper, such as the
        // main thread.
        handler = new Handler();
        refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                boolean needUpdate = false;
                // BountyItem times are compared in whole seconds, so the clock's milliseconds are
                // divided down.
                long commonTime = SystemClock2.currentTimeMillis() / 1000;
                Iterator<BountyItem> iter = getDatas().iterator();
                // Removes items ended more than ten minutes ago and advances the others to the status their times have reached
                while (iter.hasNext()) {
                    BountyItem bountyItem = iter.next();
                    // Ten minutes is 600 seconds of grace after endTime; an item with status 5 is
                    // dropped at once, whatever its times. Removal goes through the iterator so
                    // the ongoing iteration stays valid.
                    if (bountyItem.endTime + 10 * 60 < commonTime
                            || bountyItem.status == 5) {
                        iter.remove();
                        needUpdate = true;
                        continue;
                    }
                    // Reaching endTime moves any status below 4 straight to 4; the continue skips
                    // the remaining checks, which only apply to statuses below 3.
                    if (bountyItem.endTime <= commonTime && bountyItem.status < 4) {
                        bountyItem.status = 4;
                        continue;
                    }
                    // Checks run from the latest threshold to the earliest and each only raises a
                    // lower status, so an item jumps straight to the highest stage reached: status
                    // 0 with registerStartTime and registerEndTime past but startTime not yet
                    // reached becomes 2, and the registerStartTime check then finds 2 not below 1.
                    if (bountyItem.startTime < commonTime && bountyItem.status < 3) {
                        bountyItem.status = 3;
                    }
                    if (bountyItem.registerEndTime < commonTime && bountyItem.status < 2) {
                        bountyItem.status = 2;
                    }
                    if (bountyItem.registerStartTime < commonTime && bountyItem.status < 1) {
                        bountyItem.status = 1;
                    }
                }
                // Only removals set needUpdate; in-place status changes reach the screen through
                // the per-item rebinds below.
                if (needUpdate) {
                    notifyDataSetChanged();
                    // When removals leave nothing, BountyListEmptyEvent is posted and the return
                    // skips scheduleRefresh, ending the timer.
                    if (getItemCount() <= 0) {
                        CoreEventBus.post(new BountyListEmptyEvent());
                        return;
                    }
                } else {
                    int count = getItemCount();
                    for (int i = 0; i < count; i++) {
                        // Each position is rebound with the "updateItem" payload on every tick, so
                        // every countdown advances even when nothing was removed.
                        notifyItemChanged(i, "updateItem");
                    }
                }
                // Each tick posts the next one, forming a one-second loop until the list empties
                // or the handler is cleared.
                scheduleRefresh();
            }
        };
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null)
            handler.removeCallbacksAndMessages((Object) null);

        this.refreshRunnable = (Runnable) null;
        this.handler = (Handler) null;
    }

    /**
     * Posts the refresh runnable one second ahead; does nothing once onDestroy has cleared the
     * handler.
     */
    public final void scheduleRefresh() {
        Handler handler = this.handler;
        if (handler != null)
            handler.postDelayed(this.refreshRunnable, 1000L);

    }

    @Override
    public void setHallModBean(HallModBean hallBean) {
        super.setHallModBean(hallBean);
        scheduleRefresh();
    }

    @Override
    public void replaceAll(List<BountyItem> list) {
        if (list != null) {
            for (BountyItem bountyItem : list) {
                long baoMingStartTime = bountyItem.startTime;
                BountyConfigs.BountyConfig bountyConfig =
                        ServiceLocator2.getService(BountyService.class).getBountyConfManager().getConfig(bountyItem.configId);

                int baoMingDuration = bountyConfig != null ? bountyConfig.durationMinutes : 0;

                bountyItem.endTime = baoMingStartTime + 60 * baoMingDuration;
            }
        }

        super.replaceAll(list);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder() {
        View itemView$iv = this.getItemView();
        return new CardItemListBountyRegisterAdapter.BountyRegisterViewHolder(itemView$iv);
    }

    @Override
    public BaseCardViewHolder<?> getViewHolder(ViewGroup parent) {
        View itemView$iv = this.getItemView(parent);
        return new CardItemListBountyRegisterAdapter.BountyRegisterViewHolder(itemView$iv);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public final class BountyRegisterViewHolder extends BaseCardViewHolder<BountyItem> {
        @Override
        public void bindData(List<BountyItem> list, int position) {
            if (list != null) {
                BountyItem bountyData = list.get(position);
                if (bountyData != null) {
                    ConstraintLayout cl_root = CardItemListBountyRegisterAdapter.BountyRegisterViewHolder.this.itemView.findViewById(R.id.clItemRoot);
                    ViewGroup.LayoutParams rootParams = cl_root.getLayoutParams();
                    // Width is reapplied on every bind so each card matches the two-column
                    // itemWidth.
                    rootParams.width = getItemWidth();
                    cl_root.setLayoutParams(rootParams);
                    TextView tvName = CardItemListBountyRegisterAdapter.BountyRegisterViewHolder.this.itemView.findViewById(R.id.tvName);
                    tvName.setText(bountyData.name);
                    TextView tvArea = CardItemListBountyRegisterAdapter.BountyRegisterViewHolder.this.itemView.findViewById(R.id.tvArea);
                    tvArea.setText(bountyData.area);
                    TextView tvTime = CardItemListBountyRegisterAdapter.BountyRegisterViewHolder.this.itemView.findViewById(R.id.tvTime);
                    tvTime.setText(getStatusText(bountyData));
                    // The status view gets the status plus a full flag, which is true once
                    // registeredCount reaches registerLimit.
                    CardItemListBountyAdapter.helper.applyStatus(CardItemListBountyRegisterAdapter.BountyRegisterViewHolder.this.itemView.findViewById(R.id.tvStatus), bountyData.status, bountyData.registeredCount >= bountyData.registerLimit);
                }

            }
        }

        /**
         * Picks the time line by status: 0 counts down to registerStartTime, 1 to startTime, 2 and
         * 3 to endTime; 4 and 6 show fixed text, and any other value, including 5, falls to the
         * default text.
         */
        private final String getStatusText(BountyItem bountyData) {
            String statusText;
            switch (bountyData.status) {
                case 0:
                    statusText = "距离报名还剩" + formatCountdown(bountyData.registerStartTime);
                    break;
                case 1:
                    statusText = "距离开赛还剩" + formatCountdown(bountyData.startTime);
                    break;
                case 2:
                case 3:
                    statusText = "距离结束还剩" + formatCountdown(bountyData.endTime);
                    break;
                case 4:
                    statusText = "等待结果";
                    break;
                case 6:
                    statusText = "点击详情查看赛果";
                    break;
                default:
                    statusText = "已结束";
            }

            return statusText;
        }

        /**
         * Passes the seconds left until targetTime, measured with the same seconds clock the
         * refresh tick uses, to TimeUtil2.getTimeString.
         */
        private final String formatCountdown(long targetTime) {
            return TimeUtil2.getTimeString(targetTime - SystemClock2.currentTimeMillis() / 1000);
        }

        @Override
        public void initView(View itemView) {
        }

        public BountyRegisterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
