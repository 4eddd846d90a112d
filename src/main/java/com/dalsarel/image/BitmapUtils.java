package com.dalsarel.image;

import android.graphics.Bitmap;

/**
 * Bitmap sizing for the icons drawn inside chat lines.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A copy of the bitmap at the given size in pixels (at least 1 x 1).
     */
    public static Bitmap scale(Bitmap bitmap, float width, float height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
    }

    /** A copy of the bitmap as wide as given, its height in proportion. */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        return scale(bitmap, width, (float) bitmap.getHeight() * width / bitmap.getWidth());
    }

    public static Bitmap resize(Bitmap bitmap, float width, float height) {
        return scale(bitmap, width, height);
    }
}
