/*
 * Frame that inflates the shadow layout into itself, used by GiftEffectManager as the black gold
 * overlay, and declines touches so they reach views beneath it.
 */
package com.vellara.app.gift.gifteffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.vellara.app.gift.R;

/**
 * 大礼物背景布局，不拦截触摸事件
 */
public class BigGiftBackgroundLayout extends FrameLayout {

    private View shadowView;

    public BigGiftBackgroundLayout(Context context) {
        super(context);
        initilize(context);
    }

    private void initilize(Context context) {
        shadowView = LayoutInflater.from(context).inflate(R.layout.biggift_background_shadowlayout, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves each touch unconsumed, so the parent passes it on to other
        // children under this overlay.
        return false;

    }

}
