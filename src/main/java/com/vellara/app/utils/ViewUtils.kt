/*
 * Groups small helpers that change how views are drawn, animated, sized or shown, plus one that
 * encodes a bitmap to JPEG bytes. Most act straight on the given view and its layout params. Only
 * the fade-edge decoration keeps state: a paint and a layer save count shared by its two draw
 * callbacks.
 */
package com.vellara.app.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * View相关的Util类
 *
 */
object ViewUtils {

    fun addFadeEdgeDecoration(v: RecyclerView?) {
        if (v == null) return
        //可向上滚动时顶部的渐隐过渡效果
        var saveCount = 0
        val mPaint = Paint()
        val mXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // Alpha ramps from transparent at y=0 to opaque at y=70 and stays opaque below that. Under
        // DST_IN the top row therefore vanishes, while rows past 70 px inside the 150 px rect keep
        // full alpha.
        val linearGradient = LinearGradient(0f, 0f, 0f, 70f,
                intArrayOf(0x00000000, -0x1000000), null,
                Shader.TileMode.CLAMP)
        v.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(canvas, parent, state)
                // Fades only when the list can still scroll up, but the restore below runs either
                // way, so the saved layer is always composited back.
                if (parent.canScrollVertically(-1)) {
                    mPaint.xfermode = mXfermode
                    mPaint.shader = linearGradient
                    canvas.drawRect(0f, 0f, parent.right.toFloat(), 150f, mPaint)
                }

                mPaint.xfermode = null
                canvas.restoreToCount(saveCount)
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // Runs before the item views draw, so the items land in this offscreen layer,
                // which DST_IN can then mask.
                saveCount = c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), mPaint, Canvas.ALL_SAVE_FLAG)
            }
        })

    }

    fun animatePulse(view: View?) {
        // Scales up to 1.2 and back to 1.0 on both axes, with both animators sharing one second.
        val mAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val mAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)
        val mAnimatorSet = AnimatorSet()
        mAnimatorSet.duration = 1000
        mAnimatorSet.playTogether(mAnimatorX, mAnimatorY)
        mAnimatorSet.interpolator = ElasticInterpolator(0.4f)
        mAnimatorSet.start()
    }

    @JvmStatic
    fun toJpegBytes(bitmap: Bitmap?): ByteArray? {
        if (bitmap == null) {
            return null
        }
        val jpegData = ByteArrayOutputStream()
        var jpeg: ByteArray? = null
        try {
            // Uses full quality; the result is null if the bitmap is null or compression throws
            // IOException.
            var quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpegData)
            jpegData.flush()
            jpegData.close()

            jpeg = jpegData.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                jpegData.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return jpeg
    }

    /**
     * Writes visibility only when it differs and returns true in every case, as setInvisible and
     * setGone also do.
     */
    fun setVisible(view: View): Boolean {
        if (view.visibility == View.VISIBLE) {
            return true
        }
        view.visibility = View.VISIBLE
        return true
    }

    fun setInvisible(view: View): Boolean {
        if (view.visibility == View.INVISIBLE) {
            return true
        }
        view.visibility = View.INVISIBLE
        return true
    }

    fun setGone(view: View): Boolean {
        if (view.visibility == View.GONE) {
            return true
        }
        view.visibility = View.GONE
        return true
    }

    fun setWidth(view: View?, width: Int) {
        if (view == null) {
            return
        }
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    fun setMargins2(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (view == null) return
        // Views whose layout params carry no margins are left unchanged.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }


}
