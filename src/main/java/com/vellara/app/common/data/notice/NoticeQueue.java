/*
 * Feeds notices one by one to a single NoticeBanner, which is placed in a new horizontal layout
 * added to the given container. enqueue stores each notice in a FIFO queue and calls showNext,
 * which takes the head of the queue only while the banner is idle. Notices left waiting stay
 * queued until showNext is called again after the banner empties.
 */
package com.vellara.app.common.data.notice;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalsarel.DisplayUtil;

import java.util.concurrent.LinkedBlockingQueue;

public class NoticeQueue {

    private ViewGroup container;
    private NoticeBanner banner;
    private LinkedBlockingQueue<NoticeBean> queue;

    public NoticeQueue(ViewGroup container) {

        this.container = container;

        // The queue field is set only here, so this check always creates the queue.
        if (queue == null) {
            queue = new LinkedBlockingQueue<>();
        }

        initBanner();
    }

    public void enqueue(NoticeBean entity) {
        queue.add(entity);
        showNext();
    }

    public void showNext() {
        if (queue.peek() != null) {
            // Nothing is polled while a notice is on screen, or after release has set banner to
            // null, so waiting notices remain in the queue.
            if (banner != null && !banner.isShowing()) {
                NoticeBean tst = queue.poll();
                if (tst != null) {
                    banner.display(tst);
                }
            }
        }
    }

    /**
     * 初始化公共区域展示通知的条幅
     */
    private void initBanner() {

        if (banner == null) {

            Context context = container.getContext();

            LinearLayout layout = createContainerLayout();
            container.addView(layout, createLayoutParams());

            banner = new NoticeBanner(layout, context);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Queued notices are not cleared; with banner null, later showNext calls do nothing.
        if (banner != null) {
            banner.release();
            banner = null;
        }
    }

    private LinearLayout createContainerLayout() {

        LinearLayout layout = new LinearLayout(container.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.bottomMargin = DisplayUtil.dip2px(220);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(layoutParams);

        return layout;
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

}
