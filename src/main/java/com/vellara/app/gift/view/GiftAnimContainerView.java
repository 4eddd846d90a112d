/*
 * Inflates a fixed layout into this frame and exposes its animation slots: one frame for large
 * gift animations, four numbered linear containers and one container for gem gifts. Callers fetch
 * a slot through its getter and add their own views; this class only holds the references and
 * adds, removes or animates nothing itself.
 */
package com.vellara.app.gift.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vellara.app.gift.R;

public class GiftAnimContainerView extends FrameLayout {
    private FrameLayout bigAnimContainer;
    private LinearLayout giftContainer1;
    private LinearLayout giftContainer2;
    private LinearLayout giftContainer3;
    private LinearLayout giftContainer4;
    private LinearLayout gemGiftContainer;

    public GiftAnimContainerView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Inflating with this view as root attaches the layout directly inside it, so findViewById
     * searches it; each cast throws if the layout's element type differs from the field's.
     */
    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.gift_anim_container_layout, this);

        bigAnimContainer = (FrameLayout) findViewById(R.id.llt_big_gift_contianer);
        giftContainer1 = (LinearLayout) findViewById(R.id.llt_gift_con1);
        giftContainer2 = (LinearLayout) findViewById(R.id.llt_gift_con2);
        giftContainer3 = (LinearLayout) findViewById(R.id.llt_gift_con3);
        giftContainer4 = (LinearLayout) findViewById(R.id.llt_gift_con4);

        gemGiftContainer = (LinearLayout) findViewById(R.id.ll_gem_gift_con);
    }

    public FrameLayout getBigAnimContianerLayout() {
        return bigAnimContainer;
    }

    public LinearLayout getGiftContianer1Layout() {
        return giftContainer1;
    }

    public LinearLayout getGiftContianer2Layout() {
        return giftContainer2;
    }

    public LinearLayout getGiftContianer3Layout() {
        return giftContainer3;
    }

    public LinearLayout getGiftContianer4Layout() {
        return giftContainer4;
    }

    public LinearLayout getGemGiftContainerLayout() {
        return gemGiftContainer;
    }
}
