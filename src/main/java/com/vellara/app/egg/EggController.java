package com.vellara.app.egg;

import com.airbnb.lottie.LottieAnimationView;
import com.vellara.app.egg.serviceapi.bean.EggBean;

/**
 * The room's minimised egg entrance: the egg it shows (its entrance image) and the animation of a
 * hit run in its view.
 */
public class EggController {
    private LottieAnimationView animationView;
    private EggBean eggInfo = new EggBean();

    public EggController(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    /** Whether the view holds an animation to play; without one the entrance image stands. */
    public boolean hasAnimation() {
        return animationView != null && animationView.getComposition() != null;
    }

    public EggBean getEggInfo() {
        return eggInfo;
    }

    public void setEggInfo(EggBean eggInfo) {
        this.eggInfo = eggInfo;
    }

    public void playAnimation() {
        if (hasAnimation()) {
            animationView.playAnimation();
        }
    }

    public void release() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
    }
}
