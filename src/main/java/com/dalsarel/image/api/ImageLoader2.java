package com.dalsarel.image.api;

import android.widget.ImageView;

/**
 * 加载图片接口
 */
@Deprecated
public interface ImageLoader2 {

    /** The loader in use, from ImageLoaderFactory. */
    static ImageLoader2 getInstance() {
        return ImageLoaderFactory.getInstance();
    }

    void loadUrl(ImageView targetImage, String url);

    default void load(ImageView targetImage, String url) {
        loadUrl(targetImage, url);
    }

    void loadUrlWithPlaceholder(ImageView targetImage, String url, int placeholder);

    default void load(ImageView targetImage, String url, int placeholder) {
        loadUrlWithPlaceholder(targetImage, url, placeholder);
    }

    default void loadImageWithPlaceholder(ImageView targetImage, String url, int placeholder) {
        loadUrlWithPlaceholder(targetImage, url, placeholder);
    }

    void loadResource(ImageView targetImage, int placeholder);

    /** Loads url cropped to a circle (avatars), showing placeholder until it arrives. */
    void loadCircle(ImageView targetImage, String url, int placeholder);

    void loadUrlWithError(ImageView targetImage, String url, int error);

    /**
     * 图片加载并缩放
     */
    void loadUrlWithSize(ImageView targetImage, String url, int desiredWidth, int desiredHeight, int error);

    /**
     * 圆角加载
     */
    @Deprecated
    public void loadRadius(ImageView targetImage, int round, int error, String url);


    /**
     * The Glide implementation names this parameter resourceId and passes it where a URL goes
     * elsewhere.
     */
    public void loadResourceWithOption(ImageView targetImage, int round, int error, String url);


    /**
     * Combines a corner value with a target size; error is passed through unchanged.
     */
    public void loadTransformed(ImageView targetImage,int round, int desiredWidth, int desiredHeight, int error, String url);

    /** The url cropped to a circle (avatars); placeholder shows until it loads. */
    void loadRoundImage(ImageView targetImage, String url, int placeholder);

    /** The url into the view; placeholder shows until it loads. */
    default void loadImage(ImageView targetImage, String url, int placeholder) {
        loadUrlWithPlaceholder(targetImage, url, placeholder);
    }

    default void loadImage(ImageView targetImage, String url) {
        loadUrl(targetImage, url);
    }

    /** The url at the given size with rounded corners; placeholder shows until it loads. */
    default void load(ImageView targetImage, int desiredWidth, int desiredHeight, int round, int placeholder, String url) {
        loadTransformed(targetImage, round, desiredWidth, desiredHeight, placeholder, url);
    }

    default void display(ImageView targetImage, String url, int placeholder) {
        loadUrlWithPlaceholder(targetImage, url, placeholder);
    }
}
