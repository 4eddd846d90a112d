/*
 * Applies fixed zoom settings to a SubsamplingScaleImageView: scale limited from 1x to 5x,
 * double-tap zoom to 0.9 over 250 ms, minimum DPI 80.
 */
package com.vellara.app.im.util;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImageViewConfigurer {

    public static void configureImageView(SubsamplingScaleImageView imageView) {
        imageView.setMinimumScaleType(1);
        imageView.setOrientation(-1);
        imageView.setMinScale(1.0f);
        imageView.setMaxScale(5.0f);
        imageView.setDoubleTapZoomScale(0.9f);
        imageView.setMinimumDpi(80);
        imageView.setDoubleTapZoomDuration(250);
    }
}
