/*
 * Keeps the data of the last loaded Lottie composition and serves the animation's bitmap requests
 * through that data's image asset delegate.
 */
package com.vellara.app.gift.track;

import android.graphics.Bitmap;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.lansabex.utils.lottie.LottieManager;
import com.lansabex.utils.lottie.LottieUtils;

/**
 * Forwards image requests to the image delegate of the loaded composition.
 */
public final class LottieImageDelegate implements LottieUtils.ImageDelegate {
    private LottieManager.LottieDataInfo dataInfo;

    /**
     * The constructor is package-private, so only code in this package, such as BannerTrack, can
     * create it.
     */
    LottieImageDelegate() {
    }

    @Override
    public void onComposition(LottieManager.LottieDataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset image) {
        if (this.dataInfo != null) {
            ImageAssetDelegate imageAssetDelegate = this.dataInfo.getImageAssetDelegate();
            if (imageAssetDelegate != null) {
                return imageAssetDelegate.fetchBitmap(image);
            }
        }

        // Null is returned before any composition arrives, or when the composition has no image
        // asset delegate.
        return null;
    }
}
