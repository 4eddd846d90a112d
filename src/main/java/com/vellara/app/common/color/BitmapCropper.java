package com.vellara.app.common.color;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * Bitmap measures read without decoding the pixels, and a bitmap cut to a size.
 */
public final class BitmapCropper {

    private BitmapCropper() {
    }

    /** The width and height of the image file; 0 by 0 when it can't be read. */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /** The middle of the bitmap at the size's shape, scaled to the size; null without a bitmap. */
    public static Bitmap crop(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }
        float ratio = Math.min(source.getWidth() / (float) width, source.getHeight() / (float) height);
        int w = Math.max(1, Math.round(width * ratio));
        int h = Math.max(1, Math.round(height * ratio));
        Bitmap middle = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(middle, width, height, true);
    }
}
