/*
 * Home page of the hall tabs, reusing HallYulePageFragment's setup with its own layout and header
 * view, and collapsing or expanding its toolbar as lists scroll. It registers on the core event
 * bus in findView and unregisters in onDestroyView. Each HallRvMoveEvent for this fragment's tab
 * starts a 400 ms animation of the toolbar height.
 */
package com.vellara.app.hall.hall.yule.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.nineoldandroids.animation.ValueAnimator
import com.fenlario.easyfloat.utils.DisplayUtils
import com.fenlario.module.hallpage.hallapi.api.bean.event.HallRvMoveEvent
import com.vellara.app.hall.hall.yule.customview.pagetoolbarview.HallHomePageToolbarView
import com.vellara.app.modules.hall.R
import com.vellara.serviceapi.hall.HallDyServiceApi
import com.dalvenix.core.CoreEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页Fragment
 */
@Route(path = HallDyServiceApi.HALL_HOME_FRAGMENT)
class HallHomeFragment : HallYulePageFragment() {

    override fun getContentViewId(): Int {
       return R.layout.fragment_hall_home
    }

    override fun findView() {
        // Paired with the unregister in onDestroyView, so scroll events are handled only while
        // this fragment's view exists.
        CoreEventBus.register(this)
        super.findView()
    }

    override fun isDebugEnabled(): Boolean {
        return false
    }

    override fun getHeaderView(): View {
        return getHeaderLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRvScroll(event: HallRvMoveEvent) {
        val tabId = event.getTabId()
        // Events from other tabs are ignored, so only this tab's list moves this toolbar.
        if (tabId != getTabId()) {
            return
        }

        // Moving up hides the toolbar by animating from 1 to 0, and any other move shows it by
        // animating from 0 to 1.
        animateToolbarHeight(!event.isMoveUp())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        CoreEventBus.unregister(this)
    }

    private fun animateToolbarHeight(isVisible: Boolean) {
        val animator =
                if (isVisible) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        // Full toolbar height is 31 dp in pixels, and the animated ratio from 0 to 1 scales it.
        // For example, at 3x density a ratio of 0.5 gives 93 * 0.5 = 46 px after toInt.
        val toolBarHeight = DisplayUtils.dp2px(context!!, 31f)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val animatedRatio = animation.animatedValue as Float
                val homeToolbarView = view?.findViewById<HallHomePageToolbarView>(R.id.ll_home_toolbar)
                val layoutParams = homeToolbarView?.layoutParams
                layoutParams?.height = (animatedRatio * toolBarHeight).toInt()
                // Reassigning the layout params on each frame applies the new height; if the view
                // or toolbar is gone, the update does nothing.
                view?.findViewById<HallHomePageToolbarView>(R.id.ll_home_toolbar)?.layoutParams = layoutParams
            }
        })
        animator.duration = 400
        animator.start()
    }

    companion object {

    }
}
