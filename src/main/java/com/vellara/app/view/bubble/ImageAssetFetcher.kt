package com.vellara.app.view.bubble

import android.graphics.Bitmap
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.vellara.app.utils.ImageUtils
import java.io.File

// Loads animation images from the "images" folder next to the animation data
internal class ImageAssetFetcher(private val file: File) : ImageAssetDelegate {
    /**
     * For a folder like .../left_1, bitmaps are read from .../left_1/images/.
     */
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        return ImageUtils.Instance.loadBitmap(file.absolutePath + File.separator + "images" + File.separator + asset.fileName)
    }
}
