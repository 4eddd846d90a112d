package com.dalsarel.data;

import android.graphics.Bitmap;

import com.dalvenix.core.app.BaseApp;
import com.vellara.app.glide.ImageLoader;

/**
 * Pictures fetched by their address through the app's image loader, which keeps them cached.
 */
public class ImageCacheUtil {
    private static final ImageCacheUtil instance = new ImageCacheUtil();

    public static ImageCacheUtil getInstance() {
        return instance;
    }

    /** The picture at the address as a bitmap; the file name only names it in the cache. */
    public void getAllBitmap(String url, String fileName, final OnBitmapCallback callback) {
        ImageLoader.INSTANCE.loadBitmap(BaseApp.getContext(), url, new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmapGet(Bitmap bitmap) {
                if (bitmap != null) {
                    callback.success(false, bitmap);
                } else {
                    callback.failed();
                }
            }
        });
    }

    public interface OnBitmapCallback {
        void success(boolean isGif, Bitmap bitmap);

        void failed();
    }
}
