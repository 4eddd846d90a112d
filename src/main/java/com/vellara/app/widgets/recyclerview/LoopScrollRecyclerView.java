/*
 * Auto-scrolling list that ignores touch and moves itself by a fixed pixel step on a timer. The
 * view posts itself as a Runnable to a main-looper Handler, and each run scrolls, notifies the
 * optional interval listener and reposts itself after autoScrollTimeInterval. Attaching to the
 * window or becoming visible starts the loop, while detaching or hiding cancels it. release()
 * stops it for good by dropping the handler.
 */
package com.vellara.app.widgets.recyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.log.Logger;

/**
 * 自定义循环滚动view
 *
 */

public class LoopScrollRecyclerView extends RecyclerView implements Runnable {

    public int direction;//滚动方向

    public long autoScrollTimeInterval = 3000;//循环滚动时间间隔

    public int intervalScrollDistance;//间隔滚动像素距离

    /**
     * Set true only by the first run and cleared by cancelAutoScroll; while it is true,
     * startAutoScroll returns early, so a running loop keeps its timing.
     */
    boolean scrolling = false;

    private Handler handler = new Handler(Looper.getMainLooper());

    public LoopScrollRecyclerView(Context context) {
        super(context);
        // At construction the view is not yet attached, so this start returns at the attach check;
        // the loop actually begins in onAttachedToWindow.
        init();
    }

    public LoopScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoopScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        startAutoScroll();
    }

    public int getDirection() {
        return direction;
    }

    /**
     * 设置view滚动方向
     *
     * @param direction
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getAutoScrollTimeInterval() {
        return autoScrollTimeInterval;
    }

    /**
     * 设置滚动时间间隔
     *
     * @param autoScrollTimeInterval
     */
    public void setAutoScrollTimeInterval(long autoScrollTimeInterval) {
        this.autoScrollTimeInterval = autoScrollTimeInterval;
    }

    public int getIntervalScrollDistance() {
        return intervalScrollDistance;
    }

    /**
     * 设置间隔像素距离
     *
     * @param intervalScrollDistance
     */
    public void setIntervalScrollDistance(int intervalScrollDistance) {
        this.intervalScrollDistance = intervalScrollDistance;
    }

    /**
     * 附着在窗口时，开始滚动
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.info("LoopScrollRecyclerView", "onAttachedToWindow");
        startAutoScroll();
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {

        //如果在滚动的话
        if (scrolling) {
            return;
        }

        if (!isAttachedForScroll()) {
            Logger.debug("LoopScrollRecyclerView", "LoopScrollRecyclerView is not visibility.");
            return;
        }

        if (handler != null) {
            // Clearing before posting keeps a single pending run, so a second call before the
            // first run fires restarts the delay instead of queuing a second run.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this, autoScrollTimeInterval);
        }
    }

    /**
     * 根据方向和间隔以一定速度滚动
     */
    public void scrollByInterval() {
        // Direction 0 jumps horizontally and 1 scrolls vertically with animation. Any other value
        // moves nothing, though run still notifies the listener and reschedules. With the default
        // distance of 0, neither case moves.
        switch (direction) {
            case 0:
                scrollBy(intervalScrollDistance, 0);
                break;
            case 1:
                smoothScrollBy(0, intervalScrollDistance);
                break;
        }
    }

    /**
     * 离开窗口时，停止滚动
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Logger.info("LoopScrollRecyclerView", "onDetachedFromWindow");

        pauseAutoScroll();
    }


    /**
     * 取消默认滚动
     */
    public void cancelAutoScroll() {

        scrolling = false;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 暂停
     */
    public void pauseAutoScroll() {
        cancelAutoScroll();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // VISIBLE restarts the loop through startAutoScroll, which still requires the view to be
        // attached.
        if (visibility == GONE || visibility == INVISIBLE) {
            pauseAutoScroll();
        } else {
            startAutoScroll();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public boolean isAttachedForScroll() {
        return isAttachedToWindow();
    }

    /**
     * 定时执行的滚动任务
     */
    @Override
    public void run() {
        scrolling = true;
        //间隔滚动
        scrollByInterval();
        if (intervalListener != null) {
            intervalListener.onInterval();
        }
        //根据间隔时间继续滚动
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // The interval is read at each post, so a changed autoScrollTimeInterval applies from
            // the following step; with the default 3000, steps come every 3 seconds after the
            // first.
            handler.postDelayed(this, autoScrollTimeInterval);
        }
    }

    private OnIntervalListener intervalListener;

    public void setOnIntervalListener(OnIntervalListener listener) {
        this.intervalListener = listener;
    }

    public interface OnIntervalListener {
        void onInterval();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不处理触摸事件，禁止手动滚动
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 不拦截触摸事件
        return false;
    }

    public void release() {
        pauseAutoScroll();
        // With handler null, startAutoScroll and run skip posting, so later attach or visibility
        // changes do not restart the loop.
        handler = null;
    }

}
