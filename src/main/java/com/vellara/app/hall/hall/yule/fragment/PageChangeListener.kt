/*
 * Stops hall order voice playback whenever a ViewPager selects a new page, and ignores scroll
 * progress and scroll state changes.
 */
package com.vellara.app.hall.hall.yule.fragment

import androidx.viewpager.widget.ViewPager
import com.vellara.app.hall.hall.yule.customview.orderVoice.HallOrderVoicePlayManager

class PageChangeListener : ViewPager.OnPageChangeListener{
    override fun onPageSelected(position: Int) {
        HallOrderVoicePlayManager.getInstance().stopVoice()
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
    }

    override fun onPageScrollStateChanged(p0: Int) {
    }
}
