package com.vellara.app.glide.loader;

import android.graphics.drawable.Drawable;

/** Hears an image load: its start, then the drawable (null when the load fails). */
public abstract class ImageLoadCallback {
    public void onLoadStarted() {
    }

    public void onLoaded(Drawable drawable) {
    }
}
