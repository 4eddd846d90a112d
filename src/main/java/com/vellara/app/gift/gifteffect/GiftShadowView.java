package com.vellara.app.gift.gifteffect;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garradex.miya.service.gift.data.GiftAnimBean;

/**
 * The line under a full-screen gift effect: who sent what to whom, and how many; it fades in as
 * the effect starts.
 */
public class GiftShadowView extends AppCompatTextView {

    public GiftShadowView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setShadowLayer(4, 0, 2, Color.BLACK);
    }

    public void setGift(GiftAnimBean animBean, int num) {
        setText(animBean.getSenderName() + " 送给 " + animBean.getReceiverName() + " " + animBean.getGiftName() + " x" + num);
    }

    public void startAnim() {
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(300).start();
    }
}
