/*
 * Binds IntimateApplyLog entries to record rows and picks each row's layout, status text and
 * background from item.status; clicks on the withdraw and retry buttons go to one
 * OnRecordActionListener. The first bind of a status-0 row starts a Timer that ticks once a
 * second. Each tick hands its work to the main-thread mHandler, lowers pending countdowns and asks
 * for a payload rebind ("updateItem"). That rebind redraws only the countdown text, or posts an
 * IntimateRevokeEvent once the countdown is at or below zero. Owners call stopCountdown to end the
 * timer and drop queued work; a later status-0 bind then starts a fresh timer.
 */
package com.vellara.app.user.ui.mewo.intimate.record;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.dalsarel.util.DateUtil;
import com.dalsarel.date.DateFormatter;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.TimeUtils;
import com.vellara.app.utils.visibility.ViewVisibilityKt;
import com.dalvenix.core.EventBus;

import app.proto.GoodsProto.IntimateApplyLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <pre>
 *  亲密记录的适配器
 * </pre>
 *
 */
public final class IntimateRecordAdapter extends BaseQuickAdapter<IntimateApplyLog, BaseViewHolder>
    implements LoadMoreModule, UpFetchModule {

    /**
     * Fires on the Timer thread once a second and hands the work to the main thread, which owns
     * the list. It lowers the countdown of every pending item
     * (status 0) that is still above zero and asks the main thread to redraw that row. Rows with
     * any other status, or with a countdown at or below zero, are skipped, so this task never
     * takes a countdown below zero.
     */
    public final class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Only posts to the main looper, so the decrement and the list read in tick happen on
            // the same thread that binds rows.
            mHandler.post(this::tick);
        }

        private void tick() {
            if (getData().isEmpty()) {
                return;
            }
            // The size is read once before the loop, so items added during the loop are left for
            // the next tick.
            int size = getData().size();
            for (int i = 0; i < size; i++) {
                IntimateApplyLog item = IntimateRecordAdapter.this.getData().get(i);
                // The second clause repeats the status check already implied by the first, so a
                // row is touched only when status is 0 and countdown is positive. Example:
                // countdown 3 becomes 2, 1 and 0 over three ticks, and from the fourth tick on the
                // row is skipped.
                if (item.status != 0 || (item.status == 0 && item.countdown <= 0)) {
                    continue;
                }
                // Changes the shared data item in place; the next bind reads this new value.
                item.countdown--;
                // The list index goes out as arg1 and comes back in handleMessage as the position
                // passed to notifyItemChanged.
                Message message = mHandler.obtainMessage(1);
                message.arg1 = i;
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * 倒计时任务
     */
    private CountdownTask countdownTask = new CountdownTask();

    public interface OnRecordActionListener {
        /**
         * 我的记录按钮操作回调
         * @param friendBean2 记录
         */
        public void onRecordAction(IntimateApplyLog friendBean2);
    }


    /**
     * Null until a status-0 row is bound and again after stopCountdown; bindItem and
     * bindItemWithPayloads test it so that only one timer runs at a time.
     */
    private Timer countdownTimer;

    /**
     * 按钮点击监听接口
     */
    private OnRecordActionListener listener;

    /**
     * 构造方法
     *
     * @param data 数据
     */
    public IntimateRecordAdapter(
            List<IntimateApplyLog> data
    ) {
        // Every row uses the same item layout; the list passed in becomes the adapter's data that
        // tick walks.
        super(R.layout.item_intimate_record_layout,data );
    }

    /**
     * Full bind, used when there is no payload; it resets and sets every view of the row.
     */
    @Override
    public void convert(BaseViewHolder holder, IntimateApplyLog item) {
        bindItem(holder, item);
    }

    /**
     * Payload bind, reached through notifyItemChanged(position, "updateItem") from the handler
     * below.
     */
    @Override
    public void convert(BaseViewHolder holder, IntimateApplyLog item, List<? extends Object> payloads) {
        bindItemWithPayloads(holder, item, payloads);
    }

    /**
     * Read at click time by the button lambdas, so a listener set after binding still receives
     * clicks.
     */
    public final OnRecordActionListener getListener() {
        return listener;
    }

    /**
     * 设置
     *
     * @param listener 监听
     */
    public final void setListener(OnRecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * 在主线程刷新倒计时条目
     */
    private Handler mHandler =
            new Handler(Looper.getMainLooper()) {
                /**
                 * 处理消息
                 *
                 * @param msg 消息
                 */
                @Override
                public void handleMessage(Message msg) {
                    // Message 1 comes only from tick; the payload makes the adapter call the
                    // payload convert instead of a full rebind.
                    if (msg.what == 1) {
                        notifyItemChanged(msg.arg1, "updateItem");
                    }
                }
            };

    /**
     * 获取 Handler
     *
     * @return Handler
     */
    public final Handler getHandler() {
        // This is the same handler stopCountdown clears, so anything a caller queues on it is
        // dropped there as well.
        return mHandler;
    }

    protected void bindItemWithPayloads(BaseViewHolder helper, IntimateApplyLog item, List<? extends Object> payloads) {
        // An empty payload list means a normal bind; with a payload, only status-0 rows are
        // updated and rows with any other status keep their views.
        if (payloads.isEmpty()) {
            bindItem(helper, item);
        } else {
            if (item.status == 0) {
                // A new CountdownTask is created together with each new Timer because
                // java.util.TimerTask cannot be scheduled a second time after it has been
                // scheduled or cancelled.
                if (countdownTimer == null) {
                    countdownTimer = new Timer();
                    countdownTask = new CountdownTask();
                    countdownTimer.schedule(countdownTask, 1000, 1000);
                }

                // At zero the countdown text is not updated; instead the revoke event is posted,
                // the event type that IntimateRecordPresenter.onIntimateRevokeSuccess answers with
                // a refresh.
                if (item.countdown <= 0) {
                    // 发送消息
                    EventBus.post(
                            new IntimateEvent.IntimateRevokeEvent()
                    );
                } else {
                    TextView invitationCountdownTv = helper.itemView.findViewById(R.id.invitationCountdownTv);
                    invitationCountdownTv.setText(TimeUtils.formatDuration(item.countdown));
                }
            }
        }
    }

    /**
     * 停止倒计时
     */
    public final void stopCountdown() {
        // A null token removes every pending post and message, so no tick or row update runs after
        // this call.
        mHandler.removeCallbacksAndMessages(null);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            // Setting the timer to null lets the next status-0 bind create a new one, since a
            // cancelled Timer cannot schedule again.
            countdownTimer = null;
        }

        countdownTask.cancel();
    }

    protected void bindItem(BaseViewHolder holder, IntimateApplyLog item) {
        // Loads the avatar URL that PathData builds from item.avatar with a second argument of 0.
        HeadImageLoader.loadHead(
                getContext(),
                PathData.getHeadImgUrl(item.avatar, 0),
                holder.itemView.<ImageView>findViewById(R.id.intimateThumbIv),
                true
        );



        // A sex value of 2 picks the girl background and icon; every other value, including 0 or
        // unknown ones, picks the boy pair.
        holder.itemView.<ImageView>findViewById(R.id.intimateSexIv).setBackgroundResource(
                item.sex == 2
                        ? com.vellara.skin.R.drawable.zone_sex_bg_girl
                        : com.vellara.skin.R.drawable.zone_sex_bg_boy
        );

        holder.itemView.<ImageView>findViewById(R.id.intimateSexIv).setImageResource(
                item.sex == 2
                        ? com.vellara.skin.R.drawable.icon_zon_gender_girl
                        : com.vellara.skin.R.drawable.icon_zon_gender_boy
        );


        holder.itemView.<TextView>findViewById(R.id.intimateNameTv).setText(item.nickname);

        holder.itemView.<TextView>findViewById(R.id.intimateIdTv).setText("ID: " + item.userId);

        // Formats createTime with the date pattern and the time pattern joined by a space.
        holder.itemView.<TextView>findViewById(R.id.invitationTimeTv).setText(
                DateFormatter.format(
                        item.createTime,
                        DateUtil.DATE_PATTERN + " " + DateUtil.TIME_PATTERN
                ));

        // Rows are recycled, and status 2 hides retryBtn and invitationTypeTv while showing
        // agreeTv, so these three views are reset on every bind before the switch.
        ViewVisibilityKt.gone(holder.itemView.<TextView>findViewById(R.id.agreeTv));
        ViewVisibilityKt.show(holder.itemView.<TextView>findViewById(R.id.retryBtn));
        ViewVisibilityKt.show(holder.itemView.<TextView>findViewById(R.id.invitationTypeTv));
        switch (item.status) {
            case 0:
                // Same lazy timer start as in the payload bind, so the first pending row shown
                // starts the countdown.
                if (countdownTimer == null) {
                    countdownTimer = new Timer();
                    countdownTask = new CountdownTask();
                    countdownTimer.schedule(countdownTask, 1000, 1000);
                }
                if (item.countdown <= 0) {
                    // 发送消息
                    EventBus.post(
                            new IntimateEvent.IntimateRevokeEvent()
                    );
                } else {
                    holder.itemView.<TextView>findViewById(R.id.invitationCountdownTv).setText(
                            TimeUtils.formatDuration(item.countdown));
                }

                // Pending rows show the invitation block with the countdown and hide the common
                // block; they are the only rows that use background bg2.
                ViewVisibilityKt.show(holder.itemView.<ConstraintLayout>findViewById(R.id.invitationCL));
                ViewVisibilityKt.gone(holder.itemView.<ConstraintLayout>findViewById(R.id.commonCL));
                holder.itemView.<ConstraintLayout>findViewById(R.id.intimateRootView)
                        .setBackgroundResource(com.vellara.skin.R.drawable.shape_intimate_record_item_bg2);
                break;
            case 1:
                // 邀请已被拒绝
                holder.itemView.<TextView>findViewById(R.id.invitationTypeTv).setText(
                        "已拒绝");
                ViewVisibilityKt.gone(holder.itemView.<ConstraintLayout>findViewById(R.id.invitationCL));
                ViewVisibilityKt.show(holder.itemView.<ConstraintLayout>findViewById(R.id.commonCL));
                holder.itemView.<ConstraintLayout>findViewById(R.id.intimateRootView)
                        .setBackgroundResource(com.vellara.skin.R.drawable.shape_intimate_record_item_bg);
                break;
            // Status 2 sets no type text because it hides invitationTypeTv and shows agreeTv in
            // its place.
            case 2:
                ViewVisibilityKt.gone(holder.itemView.<ConstraintLayout>findViewById(R.id.invitationCL));
                ViewVisibilityKt.show(holder.itemView.<ConstraintLayout>findViewById(R.id.commonCL));
                ViewVisibilityKt.show(holder.itemView.<TextView>findViewById(R.id.agreeTv));
                ViewVisibilityKt.gone(holder.itemView.<TextView>findViewById(R.id.retryBtn));
                ViewVisibilityKt.gone(holder.itemView.<TextView>findViewById(R.id.invitationTypeTv));
                holder.itemView.<ConstraintLayout>findViewById(R.id.intimateRootView)
                        .setBackgroundResource(com.vellara.skin.R.drawable.shape_intimate_record_item_bg);
                break;
            case 3:
                // 失效
                ViewVisibilityKt.gone(holder.itemView.<ConstraintLayout>findViewById(R.id.invitationCL));
                ViewVisibilityKt.show(holder.itemView.<ConstraintLayout>findViewById(R.id.commonCL));
                holder.itemView.<TextView>findViewById(R.id.invitationTypeTv).setText(
                        "已失效");
                holder.itemView.<ConstraintLayout>findViewById(R.id.intimateRootView)
                        .setBackgroundResource(com.vellara.skin.R.drawable.shape_intimate_record_item_bg);
                break;
            case 4:
                // 已撤销
                ViewVisibilityKt.gone(holder.itemView.<ConstraintLayout>findViewById(R.id.invitationCL));
                ViewVisibilityKt.show(holder.itemView.<ConstraintLayout>findViewById(R.id.commonCL));
                holder.itemView.<TextView>findViewById(R.id.invitationTypeTv).setText(
                        "已撤销");
                holder.itemView.<ConstraintLayout>findViewById(R.id.intimateRootView)
                        .setBackgroundResource(com.vellara.skin.R.drawable.shape_intimate_record_item_bg);
                break;
            // Unknown statuses keep the reset visibility and leave the invitation and common
            // blocks and the background as the recycled view had them.
            default:
                break;
        }

        // 撤回按钮点击操作
        holder.itemView.<TextView>findViewById(R.id.withdrawBtn).setOnClickListener(v -> {
            // Both buttons pass only the bound item, so the listener cannot tell which button was
            // pressed except through the item itself; with no listener set the click does nothing.
            OnRecordActionListener actionListener = getListener();
            if (actionListener != null) {
                actionListener.onRecordAction(item);
            }
        });

        holder.itemView.<TextView>findViewById(R.id.retryBtn).setOnClickListener(v -> {
            OnRecordActionListener actionListener = getListener();
            if (actionListener != null) {
                actionListener.onRecordAction(item);
            }
        });
    }

    public static final Companion Companion = new Companion();

    /**
     * Holds no members; the private constructor makes the static Companion field its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
