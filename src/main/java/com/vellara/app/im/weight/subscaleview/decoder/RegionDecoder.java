/*
 * Decodes parts of an image. init prepares the Uri and returns a Point, decodeRegion returns a
 * Bitmap for a Rect at a sample size, and isReady and recycle report and release its state.
 */
package com.vellara.app.im.weight.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface RegionDecoder {
    Bitmap decodeRegion(Rect rect, int sampleSize);

    Point init(Context context, Uri uri) throws Exception;

    boolean isReady();

    void recycle();
}
