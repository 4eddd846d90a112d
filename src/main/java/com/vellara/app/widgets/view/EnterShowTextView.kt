package com.vellara.app.widgets.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.vellara.app.utils.DensityUtils

/**
 * The name banner of an entrance show: the user's honour icons, level, name (in the show's name
 * colour) and "进入了房间" (in its detail colour). The show's Lottie draws it where its image
 * img_1 is, through getIconBitmap.
 */
class EnterShowTextView(context: Context) : View(context) {

    companion object {
        /** The banner's sizes are given for a 360dp wide screen and follow the screen's width. */
        @JvmStatic
        fun scale(size: Int): Float = size * DensityUtils.screenWidth() / DensityUtils.dp(360f).toFloat()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var level = 0L
    private var name = ""
    private var nameColor = Color.WHITE
    private var detailColor = Color.WHITE
    private var icons: List<Bitmap> = emptyList()

    fun setShowInfo(level: Long, name: String, nameColor: String, detailColor: String, icons: List<Bitmap>?) {
        this.level = level
        this.name = name
        this.nameColor = parse(nameColor)
        this.detailColor = parse(detailColor)
        this.icons = icons ?: emptyList()
        invalidate()
    }

    /** The banner drawn at its laid-out size (or the 140dp x 28dp it is given). */
    fun getIconBitmap(): Bitmap {
        val w = if (width > 0) width else scale(DensityUtils.dp(140f)).toInt()
        val h = if (height > 0) height else scale(DensityUtils.dp(28f)).toInt()
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap).also { if (width == 0) layout(0, 0, w, h) })
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        var x = 0f
        for (icon in icons) {
            canvas.drawBitmap(icon, null, Rect(x.toInt(), 0, (x + h).toInt(), h.toInt()), paint)
            x += h
        }
        paint.textSize = h * 0.45f
        val baseline = h / 2 - (paint.descent() + paint.ascent()) / 2
        paint.color = detailColor
        val levelText = if (level > 0) "Lv.$level " else ""
        canvas.drawText(levelText, x, baseline, paint)
        x += paint.measureText(levelText)
        paint.color = nameColor
        canvas.drawText("$name ", x, baseline, paint)
        x += paint.measureText("$name ")
        paint.color = detailColor
        canvas.drawText("进入了房间", x, baseline, paint)
    }

    private fun parse(color: String): Int = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        Color.WHITE
    }
}
