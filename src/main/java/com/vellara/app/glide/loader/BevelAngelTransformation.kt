/*
 * A Glide bitmap transformation that clips an image to a rounded shape whose right edge leans
 * inward toward the bottom. transform builds the outline path and draws it as an opaque mask. It
 * then draws the source over the mask with SRC_IN, so only pixels inside the shape survive.
 * equals, hashCode and updateDiskCacheKey all derive from cornerRadius and bevelOffset. Two
 * instances with the same pair therefore share Glide's memory and disk cache entries.
 */
package com.vellara.app.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import jp.wasabeef.glide.transformations.BitmapTransformation
import java.security.MessageDigest

class BevelAngelTransformation(private val cornerRadius: Int, private val bevelOffset: Int) :
    BitmapTransformation() {
    private var path: Path? = null
    private var paint: Paint? = null
    /**
     * Equal pairs give equal hashes, as equals requires; for example radius 8 and offset 20 give
     * the ID's hash plus 800 + 20 + 10.
     */
    override fun hashCode(): Int {
        return TRANSFORM_ID.hashCode() + cornerRadius * 100 + bevelOffset + 10
    }

    override fun equals(obj: Any?): Boolean {
        if (obj is BevelAngelTransformation) {
            if (obj.cornerRadius == cornerRadius && obj.bevelOffset == bevelOffset) {
                return true
            }
        }
        return false
    }

    /**
     * The disk key is the ID followed by radius, an underscore and offset, so radius 8 and offset
     * 20 append "8_20"; the underscore keeps pairs such as (1, 23) and (12, 3) apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(TRANSFORM_ID).append(cornerRadius).append('_').append(bevelOffset)
        messageDigest.update(stringBuilder.toString().toByteArray(Key.CHARSET))
    }

    /**
     * Synchronized because path and paint are fields reused across calls, and Glide may transform
     * on several threads.
     */
    @Synchronized
    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {
        path = createBevelPath(path, width, height)
        if (paint == null) {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint!!.style = Paint.Style.FILL
        }
        // The output is always width by height, regardless of toTransform's size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // the cached paint still carries SRC_IN from an earlier call; the mask must be drawn plain
        paint!!.xfermode = null
        canvas.drawPath(path!!, paint!!)
        paint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Source and destination rects are both the top-left width by height, so a larger input is
        // cropped to that corner rather than scaled.
        canvas.drawBitmap(toTransform, Rect(0, 0, width, height), Rect(0, 0, width, height), paint)
        return bitmap
    }

    /**
     * Reuses the cached Path after reset() so no new Path is allocated per call. Each corner is a
     * cubic whose first control equals its start point and whose second control sits at the sharp
     * corner, which rounds it. With width 200, height 100, radius 10 and offset 30, the right edge
     * runs from (200,10) to (170,90), and the bottom edge starts at (160,100).
     */
    private fun createBevelPath(path: Path?, width: Int, height: Int): Path {
        val path1: Path = if (path != null) {
            path.reset()
            path
        } else {
            Path()
        }
        path1.moveTo(0 + cornerRadius.toFloat(), 0F)
        path1.lineTo((width - cornerRadius).toFloat(), 0F)
        path1.cubicTo(
            (width - cornerRadius).toFloat(), 0F,
            width.toFloat(), 0F,
            width.toFloat(), cornerRadius.toFloat()
        )
        path1.lineTo(
            (width - bevelOffset).toFloat(),
            (height - cornerRadius).toFloat()
        )
        path1.cubicTo(
            (width - bevelOffset).toFloat(),
            (height - cornerRadius).toFloat(),
            (width - bevelOffset).toFloat(),
            height.toFloat(),
            (width - bevelOffset - cornerRadius).toFloat(),
            height.toFloat()
        )
        path1.lineTo(cornerRadius.toFloat(), height.toFloat())
        path1.cubicTo(
            cornerRadius.toFloat(), height.toFloat(),
            0F, height.toFloat(),
            0F, (height - cornerRadius).toFloat()
        )
        path1.lineTo(
            0F, cornerRadius.toFloat()
        )
        path1.cubicTo(
            0F, cornerRadius.toFloat(),
            0F, 0F,
            cornerRadius.toFloat(), 0F
        )
        return path1
    }

    companion object {
        private const val TRANSFORM_ID =
            "com.vellara.app.glide.transformation.BevelAngelTransformation.1"
    }
}
