/*
 * Creates the black-gold broadcast views inside parentView on first use and passes data to them.
 * Track items go to a single BlackGoldTrackView, which queues them itself. Pictures go to one
 * BlackGoldContainerLayout placed at the bottom centre, and container is shown and then hidden
 * again by a delayed runnable on the app's main handler. onDestroy removes both views and that
 * pending runnable.
 */
package com.vellara.app.gift.gifteffect.blackgold;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.dalsarel.DisplayUtil;
import com.vellara.app.gift.gifteffect.BigGiftBackgroundLayout;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;

public class BlackGoldAnimManager {

    public ViewGroup parentView;
    private Context context;
    private BlackGoldTrackView trackView;
    private BlackGoldContainerLayout blackGoldLayout;
    private BigGiftBackgroundLayout container;
    /**
     * The most recent hide task posted by showBlackGoldPicture, kept so that a newer picture or
     * onDestroy can cancel it.
     */
    private Runnable hidePictureRunnable;

    public BlackGoldAnimManager(ViewGroup parentView, BigGiftBackgroundLayout container) {
        this.parentView = parentView;
        this.context = this.parentView.getContext();
        this.container = container;

    }

    public void showTrack(FlyScreenBean dataBean) {
        // The track view is created once and reused; each later bean joins that view's own queue.
        if (trackView == null) {
            trackView = new BlackGoldTrackView(context);
            parentView.addView(trackView);
        }
        trackView.enqueue(dataBean);
    }

    public void showBlackGoldPicture(FlyScreenBean dataBean) {
        // container is made visible on every call, even when the banner layout already exists.
        container.setVisibility(View.VISIBLE);

        if (blackGoldLayout == null) {
            blackGoldLayout = new BlackGoldContainerLayout(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            // Raises the banner off the bottom by a seventh of the screen height; a 1400 px screen
            // gives a 200 px margin.
            layoutParams.bottomMargin = ((int) (DisplayUtil.getScreenHeight(blackGoldLayout.getContext()) / 7.f));
            parentView.addView(blackGoldLayout, layoutParams);
        }
        blackGoldLayout.setPrictureData(dataBean);
        // Each call cancels the pending hide and schedules a new 10 s one. When it fires it resets
        // the banner and hides the container.
        BaseApp.gMainHandle.removeCallbacks(hidePictureRunnable);
        BaseApp.gMainHandle.postDelayed(hidePictureRunnable = new Runnable() {
            @Override
            public void run() {
                if (blackGoldLayout != null) {
                    blackGoldLayout.hidePicture();
                }
                container.setVisibility(View.GONE);
            }
        }, 10000);
    }

    public void onDestroy() {
        LogUtil.info("BlackGoldAnimManager", "onDestroy");
        BaseApp.gMainHandle.removeCallbacks(hidePictureRunnable);
        if (trackView != null) {
            parentView.removeView(trackView);
        }
        if (blackGoldLayout != null) {
            parentView.removeView(blackGoldLayout);
        }
    }
}
