/*
 * Animates a ViewPager2 to a target page by driving a fake drag from a ValueAnimator, with the
 * caller choosing the duration and an accelerate-decelerate easing. The start listener begins the
 * drag, each update drags by the pixel change since the previous frame, and the end listener
 * finishes the drag on the pager's message queue.
 */
package com.vellara.pager

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.vellara.app.ext.AnimatorUtils

class PageScroller {

    companion object {
        /**
         * Shared by every call; it holds the animator's previous value so each update turns an
         * absolute offset into a per-frame delta.
         */
        private var lastOffset = 0
        private class ScrollAnimatorListener(val pager: ViewPager2): Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                pager.post {
                    try {
                        pager.endFakeDrag()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                pager.beginFakeDrag()
            }
        }

        private class ScrollUpdateListener(val pager: ViewPager2): ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val offsetPixels = animation.animatedValue as Int
                // With current page 1, target 3 and width 1080, the animator runs from 0 to 2160.
                // Frames at 500 and then 900 drag by -500 and then -400, moving the content toward
                // the later page.
                val dragOffset = (offsetPixels - lastOffset).toFloat()
                pager.fakeDragBy(-dragOffset)
                lastOffset = offsetPixels
            }
        }

        /**
         * 模拟viewpager2滚动
         */
        fun animateToPage(pager: ViewPager2, target: Int, duration: Long):Unit {
            // Reset here because the value persists from the previous run.
            lastOffset = 0
            val currentPage = pager.currentItem
            val valueAnimator = ValueAnimator.ofInt(0, (target - currentPage) * pager.width)
            val animatorListener: ScrollAnimatorListener = ScrollAnimatorListener(pager)
            valueAnimator.apply {
                addUpdateListener(ScrollUpdateListener(pager))
                AnimatorUtils.addListener(this, animatorListener)
                interpolator = AccelerateDecelerateInterpolator()
                this.duration = duration
                start()
            }
        }
    }

}
