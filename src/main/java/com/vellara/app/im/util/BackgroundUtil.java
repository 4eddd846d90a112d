package com.vellara.app.im.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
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

    /**
     * A rounded fill (a circle when shape is GradientDrawable.OVAL) over its shadow: the shadow is
     * the same shape in shadowColor, spread by shadowRadius and moved by the offsets, inside the
     * view's bounds less padding.
     */
    public static void setShadowBackground(View view, int shape, int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY, Rect padding) {
        GradientDrawable shadow = new GradientDrawable();
        GradientDrawable fill = new GradientDrawable();
        int kind = shape == GradientDrawable.OVAL ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE;
        shadow.setShape(kind);
        fill.setShape(kind);
        shadow.setColor(shadowColor);
        shadow.setCornerRadius(radius + shadowRadius);
        fill.setColor(bgColor);
        fill.setCornerRadius(radius);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{shadow, fill});
        layers.setLayerInset(0, Math.max(0, padding.left - shadowRadius + offsetX), Math.max(0, padding.top - shadowRadius + offsetY),
                Math.max(0, padding.right - shadowRadius - offsetX), Math.max(0, padding.bottom - shadowRadius - offsetY));
        layers.setLayerInset(1, padding.left, padding.top, padding.right, padding.bottom);
        view.setBackground(layers);
    }
}
