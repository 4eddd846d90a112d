/*
 * Holds one shared string constant, TAG, for the effect package.
 */
package com.garradex.miya.service.effect;

public class EffectConstant {
    public static final String TAG = "effect_event";
}
