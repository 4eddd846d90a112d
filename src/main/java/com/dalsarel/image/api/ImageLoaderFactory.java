/*
 * Lazily creates one shared GlideImageLoader and returns it; synchronization keeps concurrent
 * first calls from building two instances.
 */
package com.dalsarel.image.api;

@Deprecated
public class ImageLoaderFactory {

    private static com.dalsarel.image.glide.GlideImageLoader instance;

    @Deprecated
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new com.dalsarel.image.glide.GlideImageLoader();
        }
        return instance;
    }



}
