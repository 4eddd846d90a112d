/*
 * Draws a bitmap under the selected tab and slides it toward the next tab as the pager scrolls.
 * The host passes the tab bounds through setDataList. Each updateScroll call then recomputes a
 * shared rect and invalidates, and onDraw paints the bitmap at that rect's top-left corner. The
 * bitmap starts as a fixed drawable loaded during construction and is replaced, scaled, only once
 * an image resource id is set.
 */
package com.vellara.app.user.ui.mewo.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.talmero.ui.indicateView.IndicatorListUtils
import com.talmero.ui.indicateView.common.IndicatorUtils
import com.talmero.ui.indicateView.navigator.common.base.Indicator2
import com.talmero.ui.indicateView.common.navigator.model.IndicatorItem
import com.vellara.app.common.color.BitmapScaleUtils
import com.vellara.skin.R

/**
 * 跟随页面滑动、在选中标签下方绘制图片的指示器
 */
class IndicatorView(context: Context) : View(context), Indicator2 {

    private var imgResId = 0
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Height of the drawn band in pixels; it defaults to 3dp and is also the target bitmap height
     * when scaling.
     */
    private var indicatorHeight = 0f
    private var horizontalPadding = 0f
    private var yOffset = 0f
    private var dataList: List<IndicatorItem>? = null
    private lateinit var bitmap: Bitmap
    /**
     * Shared between updateScroll and onDraw; until the first scroll update it stays all zero, so
     * the bitmap is drawn at the view's top-left.
     */
    private val rect = RectF()

    init {
        paint.style = Paint.Style.FILL
        init(context)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, rect.left, rect.top, paint)
    }

    override fun updateScroll(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val list = dataList
        if (list == null || list.isEmpty()) {
            return
        }
        val current = IndicatorListUtils.getItemAt(list, position)
        val next = IndicatorListUtils.getItemAt(list, position + 1)
        // Each tab gets a span horizontalPadding wide centred on it: for a tab at left 100 with
        // width 60 and padding 20, the span runs from 120 to 140.
        val currentInitX: Float = current.left + (current.width() - horizontalPadding) / 2
        val currentLastX: Float = current.left + (current.width() + horizontalPadding) / 2
        val nextInitX: Float = next.left + (next.width() - horizontalPadding) / 2
        val nextLastX: Float = next.left + (next.width() + horizontalPadding) / 2
        // Both edges are interpolated linearly by positionOffset; with the next span at 190 to
        // 210, an offset of 0.5 gives 155 to 175.
        rect.left = currentInitX + (nextInitX - currentInitX) * positionOffset
        rect.right = currentLastX + (nextLastX - currentLastX) * positionOffset
        rect.top = height - indicatorHeight - yOffset
        rect.bottom = height.toFloat() - yOffset

        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onScrollStateChanged(state: Int) {}

    override fun setDataList(dataList: List<IndicatorItem>) {
        this.dataList = dataList
    }

    /**
     * Nothing is redrawn here; the new offset takes effect at the next updateScroll.
     */
    fun setYOffset(yOffset: Float) {
        this.yOffset = yOffset
    }

    private fun init(context: Context) {
        indicatorHeight = IndicatorUtils.dipToPx(context, 3.0)
        horizontalPadding = IndicatorUtils.dipToPx(context, 10.0)
        bitmap = (getContext().resources.getDrawable(R.drawable.zone_icon_tab_top) as BitmapDrawable).bitmap
    }

    fun setIndicatorSize(horizontalPadding: Float, indicatorHeight: Float) {
        this.horizontalPadding = horizontalPadding
        this.indicatorHeight = indicatorHeight
        loadBitmap()
    }

    /**
     * With no resource id set nothing changes, so calling setIndicatorSize alone keeps the default
     * bitmap at its original size.
     */
    private fun loadBitmap() {
        if (imgResId != 0) {
            bitmap = (context.resources.getDrawable(imgResId) as BitmapDrawable).bitmap
            bitmap = BitmapScaleUtils.scale(bitmap, horizontalPadding.toInt(), indicatorHeight.toInt())
        }
    }

    fun setImgResId(imgResId: Int) {
        this.imgResId = imgResId
        loadBitmap()
    }
}
