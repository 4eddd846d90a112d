/*
 * Loads an image into an ImageView through the shared loader in com.vellara.app.glide. The load
 * happens only when the view is not null and the context is an Activity that is neither finishing
 * nor destroyed; otherwise the call does nothing.
 */
package com.talrelin.miya.game.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.vellara.skin.R;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    // Default-argument entry point: bit 8 of the mask means the placeholder was not given
    public static void loadImage$default(com.talrelin.miya.game.util.ImageLoader imageLoader, Context context, String str, ImageView imageView, int i, int mask, Object obj) {
        if ((mask & 8) != 0) {
            i = R.drawable.default_loadfail;
        }
        // With the bit clear, the caller's placeholder id is passed through unchanged.
        imageLoader.loadImage(context, str, imageView, i);
    }

    /** With the default placeholder, the load-fail image. */
    public static void loadImage(Context context, String str, ImageView imageView) {
        loadImage$default(INSTANCE, context, str, imageView, 0, 8, null);
    }

    /**
     * i is the placeholder resource id handed to the loader along with the image string.
     */
    public static void loadImage(Context context, String str, ImageView imageView, int i) {
        if (imageView != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                com.vellara.app.glide.ImageLoader.INSTANCE.loadImage(context, str, i, imageView);
            }
        }
    }


    /**
     * Same Activity and view guard, but loads a drawable resource id instead of a string.
     */
    public static void loadImageResource(Context context, Integer resId, ImageView imageView) {
        if (imageView != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                com.vellara.app.glide.ImageLoader.INSTANCE.loadImage(context, resId, imageView);
            }
        }
    }
}
