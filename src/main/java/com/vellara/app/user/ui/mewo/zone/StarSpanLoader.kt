/*
 * Fetches an image from the effect config's URL and scales it to 15dp tall, keeping its aspect
 * ratio. It then appends a star placeholder to the shared name builder, lays the image over it as
 * a span, and pushes the text to the activity. load must be called from a coroutine: the fetch
 * runs in the caller's context, and the span and view update switch to the main dispatcher.
 * Exceptions are caught and printed.
 */
package com.vellara.app.user.ui.mewo.zone

import android.text.SpannableStringBuilder
import com.dalsarel.image.BitmapUtils
import com.vellara.app.glide.ImageLoader
import com.vellara.app.widgets.CenteredImageSpan
import com.dalvenix.core.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import proto.model.HallModels

// Loads the configured image and appends it to the name text as an image span.
internal class StarSpanLoader(
    private val config: HallModels.EffectConfig,
    private val builder: SpannableStringBuilder,
    private val activity: MyZoneActivity,
) {
    suspend fun load() {
        try {
            val bitmap = ImageLoader.loadBitmap(activity, config.url)
            // A null bitmap skips the whole update, so the name text is not set again.
            if (bitmap != null) {
                withContext(Dispatchers.Main) {
                    val originWidth = bitmap.width
                    val originHeight = bitmap.height
                    val dp15 = DensityUtil.dp2px(activity, 15.0f).toFloat()
                    // Width-to-height ratio. For example, a 60x30 image at 15dp = 30px gives ratio
                    // 2, so it is scaled to 60x30.
                    val scale = originWidth.toFloat() / originHeight
                    val scaleBitmap = BitmapUtils.scale(bitmap, scale * dp15, dp15)
                    val start = builder.length
                    val level = "★ "
                    builder.append(level)
                    // end excludes the trailing space, so the span covers only the star. For
                    // example, a builder of length 5 gives start 5 and end 6.
                    val end = builder.length - 1
                    if (start >= 0 && end >= start) {
                        val imageSpan = CenteredImageSpan(activity, scaleBitmap)
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        builder.setSpan(imageSpan, start, end, 33)
                    }
                    activity.setPlayerNameText(builder)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
