/*
 * Queues barrage records and slides each one across a two-track view from right to left. submit
 * appends to the queue and calls dispatchNext, which takes the head only while a track is free.
 * showOnTrack builds the item view, attaches it, sizes it and starts its animation. A delayed
 * Handler runnable frees the track three seconds before the animation ends and dispatches again,
 * and the animation's end listener detaches the view. The queue, the track busy flags and the
 * handler are the shared state; release drops queued records and pending runnables.
 */
package com.vellara.app.room.plugin.barrage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.dalvenix.core.util.DensityUtil;

import proto.room.barrage.BarrageRecord;

import java.util.ArrayList;

/**
 * desc   : 弹幕排队，并动画，移除View
 */
public final class BarrageManager {

    private ViewGroup rootView;
    /**
     * First in, first out: records are appended at the end and taken from index 0.
     */
    private final ArrayList<BarrageRecord> queue = new ArrayList();
    private final Handler handler;
    private BarrageTrackView trackView;

    public BarrageManager(ViewGroup rootView) {
        this.rootView = rootView;
        Context context = rootView.getContext();
        this.trackView = new BarrageTrackView(context);
        // The no-argument Handler binds to the calling thread's Looper, so the manager must be
        // built on a thread that has one, normally the main thread.
        this.handler = new Handler();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.rootView.addView((View) this.trackView, layoutParams);
    }

    public final void submit(BarrageRecord recordList) {
        this.addToQueue(recordList);
        this.dispatchNext();
    }

    private final void addToQueue(BarrageRecord record) {
        this.queue.add(record);
    }

    private final void dispatchNext() {
        // Does nothing while both tracks are busy; waiting records are pulled later by the delayed
        // runnable in showOnTrack.
        if (!this.trackView.isFull()) {
            if (this.queue.size() == 0) {
                return;
            }
            // Both this call and addViewToTrack check topTrackBusy the same way, so the returned
            // number names the track the view actually lands in.
            this.showOnTrack(this.trackView.getCurTrackViewType());
        }
    }

    private final void showOnTrack(int trackType) {
        Object object = this.queue.remove(0);
        BarrageRecord barrage = (BarrageRecord) object;
        // Types above 2 are dropped and the next record is tried at once; each run of skipped
        // records adds one level of recursion.
        if (barrage.type > 2) {
            this.dispatchNext();
            return;
        }
        // Type 2 gets the two-avatar view; every other type up to 2 gets the single view.
        BarrageItemView barrageItemView = barrage.type == 2 ? new BarrageDoubleItemView(rootView.getContext(), null, 0) : new BarrageItemView(this.rootView.getContext(), null, 0);
        this.trackView.addViewToTrack((View) barrageItemView);
        barrageItemView.bind(barrage);
        int screenWidth = DensityUtil.getScreenWidth(this.rootView.getContext());
        // UNSPECIFIED specs give the content's natural width, not a width capped by the track.
        barrageItemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemWidth = barrageItemView.getMeasuredWidth();
        // 将测量得到的宽度写入 LayoutParams
        ViewGroup.LayoutParams layoutParams = barrageItemView.getLayoutParams();
        layoutParams.width = itemWidth;
        barrageItemView.setLayoutParams(layoutParams);
        // Items wider than the screen travel longer, so they get proportionally more time.
        // Example: with a screen of 1080 and an item of 540, dist is 1080 and the duration is 7000
        // ms; with an item of 2160, the duration is 14000 ms.
        int dist = Math.max(screenWidth, itemWidth);
        ObjectAnimator frontAnim = ObjectAnimator
                .ofFloat(barrageItemView, "translationX", screenWidth, -(float) itemWidth);
        long duration = 7000 * dist / screenWidth;
        frontAnim.setDuration(duration);
        Handler handler = this.handler;
        // 动画结束前 3 秒释放轨道，让下一条弹幕进入
        handler.postDelayed((Runnable) (new Runnable() {
            public final void run() {
                trackView.setTrackAnimFinish(trackType);
                dispatchNext();
            }
        }), duration - 3000);
        final BarrageItemView item = barrageItemView;
        frontAnim.addListener(new Animator.AnimatorListener() {
            public void onAnimationEnd(Animator animation) {
                // Detaching is posted to the track's message queue instead of running inside the
                // animator callback.
                trackView.post((Runnable) (new Runnable() {
                    public final void run() {
                        try {
                            trackView.removeViewFromTrack(trackType, (View) item);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }
                }));
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
            }
        });
        frontAnim.start();
    }

    /**
     * Animations already started keep running and still detach their views. A track whose freeing
     * runnable was removed here keeps its busy flag.
     */
    public final void release() {
        this.queue.clear();
        this.handler.removeCallbacksAndMessages(null);
    }
}
