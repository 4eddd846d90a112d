package com.vellara.app.common.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * Scales bitmaps and lays one over another, for the badges drawn from several images.
 */
public final class BitmapScaleUtils {

    private BitmapScaleUtils() {
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return scale(bitmap, width, height);
    }

    /** Scaled to height, the width kept in proportion. */
    public static Bitmap scaleToHeight(Bitmap bitmap, int height) {
        if (bitmap == null || height <= 0 || bitmap.getHeight() <= 0) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        return scale(bitmap, width, height);
    }

    public static Bitmap scale(Bitmap bitmap, int height) {
        return scaleToHeight(bitmap, height);
    }

    /** A copy of background with overlay drawn on it at (left, top). */
    public static Bitmap overlay(Bitmap background, Bitmap overlay, float left, float top) {
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        result.setDensity(background.getDensity());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0f, 0f, null);
        canvas.drawBitmap(overlay, left, top, null);
        return result;
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
