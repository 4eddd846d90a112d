/*
 * Decodes the whole image at a Uri into one Bitmap, letting any failure propagate.
 */
package com.vellara.app.im.weight.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {
    Bitmap decode(Context context, Uri uri) throws Exception;
}
