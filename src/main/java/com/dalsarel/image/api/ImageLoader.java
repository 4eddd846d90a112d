package com.dalsarel.image.api;

import android.widget.ImageView;

/**
 * The image loader under the name its callers import; ImageLoader2 is the same interface, and
 * ImageLoaderFactory hands out the one loader as both.
 */
@Deprecated
public interface ImageLoader extends ImageLoader2 {

    default void displayImage(ImageView targetImage, String url, int placeholder) {
        loadImage(targetImage, url, placeholder);
    }
}
