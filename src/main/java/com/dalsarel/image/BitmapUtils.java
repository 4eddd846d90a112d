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

    public static Bitmap resize(Bitmap bitmap, float width, float height) {
        return scale(bitmap, width, height);
    }
}
