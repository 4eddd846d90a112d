package com.vellara.app.utils;

/**
 * BitmapUtil under the name some callers give it.
 */
public final class ImageUtils extends BitmapUtil {

    public static final ImageUtils Instance = new ImageUtils();

    private ImageUtils() {
    }
}
