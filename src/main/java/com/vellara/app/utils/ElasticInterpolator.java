/*
 * Maps animation progress to an exponentially decaying sine wave around 1, so values swing past
 * the end and settle there; at input 0 the result is 0.
 */
package com.vellara.app.utils;

import android.view.animation.Interpolator;

/**
 * Interpolator used to animate elastics.
 */
public class ElasticInterpolator implements Interpolator {
    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        double v = Math.pow(2, -10 * input) * Math.sin((input - this.period / 4) * (Math.PI * 2) / this.period) + 1;
        return (float) v;
    }
}
