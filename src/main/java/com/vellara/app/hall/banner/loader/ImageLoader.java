package com.vellara.app.hall.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner image: the banner hands it each item of its images and the view to fill.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
