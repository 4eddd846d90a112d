/*
 * Forwards to the ImageLoader2 instance. The url-only methods call loadUrl, and both placeholder
 * methods go through load to loadUrlWithPlaceholder, so one change to load covers both.
 */
package com.dalsarel.image.loader;

import android.widget.ImageView;

import com.dalsarel.image.api.ImageLoader2;

/**
 * Loads an image url into a view through the app's image loader.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * loadImage and display make the same call.
     */
    public void loadImage(ImageView view, String url) {
        ImageLoader2.getInstance().loadUrl(view, url);
    }

    public void display(ImageView view, String url) {
        ImageLoader2.getInstance().loadUrl(view, url);
    }

    public void loadImage(ImageView view, String url, int placeholder) {
        load(view, url, placeholder);
    }

    public void load(ImageView view, String url, int placeholder) {
        ImageLoader2.getInstance().loadUrlWithPlaceholder(view, url, placeholder);
    }
}
