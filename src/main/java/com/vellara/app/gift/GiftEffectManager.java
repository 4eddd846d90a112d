/*
 * A room plugin that builds a gift effect layer and a gift animation on the root view given to
 * attach, and releases both in release. The null checks let release run before attach without
 * doing anything.
 */
package com.vellara.app.gift;

import android.view.ViewGroup;

import com.vellara.app.gift.animation.GiftAnimation;
import com.vellara.app.gift.gifteffect.GiftEffectLayer;
import com.plugin.RoomPlugin;

public class GiftEffectManager implements RoomPlugin {

    private GiftEffectLayer giftEffect;
    private GiftAnimation giftAnimation;

    @Override
    public void attach(ViewGroup rootView) {
        giftEffect = new GiftEffectLayer(rootView);
        giftAnimation = new GiftAnimation(rootView);
    }

    @Override
    public void release() {
        if (giftEffect != null) {
            giftEffect.release();
        }

        if (giftAnimation != null) {
            giftAnimation.release();
        }
    }
}
