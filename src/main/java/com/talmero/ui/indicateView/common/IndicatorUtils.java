/*
 * Turns a dip length into pixels by multiplying by the screen density: 2 dip at density 3 gives
 * 6f.
 */
package com.talmero.ui.indicateView.common;

import android.content.Context;

/** Unit conversion for indicator sizes. */
public final class IndicatorUtils {
    public static float dipToPx(Context context, double dip) {
        return (float) (dip * context.getResources().getDisplayMetrics().density);
    }
}
