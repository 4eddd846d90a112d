package com.kit.pager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

/**
 * Turns a ViewPager2 to a page over a given time (its own smooth scroll has a fixed speed): a fake
 * drag over the pages between, driven by an animator.
 */
class ViewPagerScroller {
    companion object {
        fun setCurrentItem(pager: ViewPager2, item: Int, duration: Long) {
            val pages = item - pager.currentItem
            val pageSize = if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) pager.width else pager.height
            if (pages == 0 || pageSize == 0) {
                // Not laid out yet: there is nothing to drag, the page is just set.
                pager.setCurrentItem(item, false)
                return
            }
            var dragged = 0
            val animator = ValueAnimator.ofInt(0, pages * pageSize)
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                pager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }
            })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = duration
            animator.start()
        }
    }
}
