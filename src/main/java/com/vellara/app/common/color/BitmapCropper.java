package com.vellara.app.common.color;

import android.graphics.BitmapFactory;
import android.graphics.Point;

/**
 * Bitmap measures read without decoding the pixels.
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
}
