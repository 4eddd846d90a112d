/*
 * Loads a rank icon bitmap, scales it to a 15dp height and appends it to the spannable as an image
 * span over a star placeholder. If the bitmap load returns null, nothing is appended. Scaling and
 * span edits run on the main dispatcher.
 */
package com.vellara.app.user.ui.mewo.zone

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.proto.CommonProtos
import com.dalsarel.image.BitmapUtils
import com.vellara.app.glide.ImageLoader
import com.vellara.app.widgets.CircleImageSpan
import com.dalvenix.core.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appendRankIcon(item: CommonProtos.RankItem, ssb: SpannableStringBuilder, activity: MyZoneActivity) {
    val bmp = ImageLoader.loadBitmap(activity, item.url) ?: return
    withContext(Dispatchers.Main) {
        val maxHeight = DensityUtil.dp2px(activity, 15f).toFloat()
        // Width keeps the aspect ratio: a 60x30 bitmap with maxHeight 45px gives width 90.
        val maxWidth = bmp.width * 1.0f / bmp.height * maxHeight
        val iconBitmap: Bitmap = BitmapUtils.scale(bmp, maxWidth, maxHeight)
        val anchor = "★ "
        val iconStart = ssb.length
        ssb.append(anchor)
        // Span ends are exclusive, so length minus one covers only the star and leaves the
        // trailing space as a gap after the icon.
        val iconEnd = ssb.length - 1
        if (iconStart >= 0 && iconEnd >= iconStart) {
            ssb.setSpan(CircleImageSpan(activity, iconBitmap), iconStart, iconEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
