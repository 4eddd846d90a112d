/*
 * Zero-argument function producing a new zero-filled eight-float array; its single INSTANCE serves
 * as the lazy initializer for GradientButton's corner radii.
 */
package com.vellara.app.widgets.button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RadiiFactory extends Lambda<float[]> implements Function0<float[]> {
    public static final RadiiFactory INSTANCE = new RadiiFactory();

    @Override
    public float[] invoke() {
        return createRadii();
    }

    public final float[] createRadii() {
        return new float[8];
    }

    RadiiFactory() {
        super(0);
    }
}
