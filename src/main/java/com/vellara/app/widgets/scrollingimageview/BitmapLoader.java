package com.vellara.app.widgets.scrollingimageview;

import android.content.Context;
import android.graphics.Bitmap;

/** Turns a drawable resource into the bitmap a scrolling image draws. */
public interface BitmapLoader {
    Bitmap load(Context context, int id);
}
