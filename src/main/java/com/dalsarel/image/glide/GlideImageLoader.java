/*
 * Implements the image loader interface mostly by forwarding to
 * com.vellara.app.glide.GlideImageLoader.INSTANCE. Each call passes the target view's Context, or
 * null when the view is null, together with the url or resource and the view. Circle crops are the
 * exception: they call Glide directly and skip the request when there is no view, and
 * loadRoundImage reuses that path.
 */
package com.dalsarel.image.glide;

import android.widget.ImageView;

import com.dalsarel.image.api.ImageLoader;

/**
 * 图片加载库
 */
public final class GlideImageLoader implements ImageLoader {


    @Override
    public void loadUrl(ImageView targetImage, String url) {
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImageSimple(targetImage != null ? targetImage.getContext() : null, url, targetImage);
    }

    @Override
    public void loadUrlWithPlaceholder(ImageView targetImage, String url, int placeholder) {
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImage(targetImage != null ? targetImage.getContext() : null, url, Integer.valueOf(placeholder), targetImage);
    }

    @Override
    public void loadCircle(ImageView targetImage, String url, int placeholder) {
        // Glide.with is given the view itself here, so a missing view returns before any request
        // is built.
        if (targetImage == null) {
            return;
        }
        com.bumptech.glide.Glide.with(targetImage).load(url).placeholder(placeholder).circleCrop().into(targetImage);
    }

    @Override
    public void loadResource(ImageView targetImage, int placeholder) {
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImageResource(targetImage != null ? targetImage.getContext() : null, Integer.valueOf(placeholder), targetImage);
    }


    @Override
    public void loadUrlWithError(ImageView targetImage, String url, int error) {
        // error is passed as a plain int, while loadUrlWithPlaceholder boxes its placeholder with
        // Integer.valueOf, so Java overload resolution on loadImage can pick a different method
        // for each.
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImage(targetImage != null ? targetImage.getContext() : null, url, error, targetImage);
    }


    @Override
    public void loadUrlWithSize(ImageView targetImage, String url, int desiredWidth, int desiredHeight, int error) {
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImageCropped(targetImage != null ? targetImage.getContext() : null, url, error, desiredWidth, desiredHeight, targetImage);
    }

    @Override
    public void loadRoundImage(ImageView targetImage, String url, int placeholder) {
        loadCircle(targetImage, url, placeholder);
    }

    @Override
    public void loadRadius(ImageView targetImage, int radius, int error, String url) {
        // The radius is widened to float before the call, whereas loadResourceWithOption and
        // loadTransformed pass round as an int.
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImageTransformed(targetImage != null ? targetImage.getContext() : null, url, error, (float) radius, targetImage);
    }


    @Override
    public void loadResourceWithOption(ImageView targetImage, int round, int error, String resourceId) {
        // resourceId is a String and goes into the same slot that loadRadius uses for the url.
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImageTransformed(targetImage != null ? targetImage.getContext() : null, resourceId, error, round, targetImage);
    }

    @Override
    public void loadTransformed(ImageView targetImage, int round, int desiredWidth, int desiredHeight, int error, String url) {
        com.vellara.app.glide.GlideImageLoader.INSTANCE.loadImageTransformed(targetImage != null ? targetImage.getContext() : null, url, error, round, desiredWidth, desiredHeight, targetImage);
    }
}
