package com.vellara.app.im.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Rounded backgrounds drawn in code. */
public class BackgroundUtil {

    /** A rounded fill with a border, dashed when dashWidth is above 0. */
    public static void applyBackground(View view, int fillColor, int radius, int strokeColor, int strokeWidth, int dashWidth, int dashGap) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        view.setBackground(drawable);
    }
}
