/*
 * Bounty page of the hall tabs, built on HallYulePageFragment with its own layout, a bounty page
 * factory and a HallBountyPageHelper. After setView the navigation background starts fully
 * transparent, and setNavigationAlpha changes it later. Event-bus registration happens in findView
 * and is removed in onDestroy. Each time the page becomes visible, it asks the push service's
 * popup manager to show a popup and switches the status bar to light mode.
 */
package com.vellara.app.hall.hall.yule.fragment.bounty

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansabex.utils.StatusBarUtil
import com.fenlario.module.hallpage.factory.manager.HallPageManager
import com.vellara.app.hall.hall.yule.fragment.HallBountyPageFactory
import com.vellara.app.hall.hall.yule.fragment.HallYulePageFragment
import com.vellara.app.hall.hall.yule.fragment.helper.HallBountyPageHelper
import com.vellara.app.modules.hall.R
import com.vellara.app.push.service.PushService2
import com.vellara.serviceapi.hall.HallDyServiceApi
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.CoreValue
import com.dalvenix.core.service.ServiceLocator

/**
 * 悬赏页Fragment
 */
@Route(path = HallDyServiceApi.HALL_BOUNTY_FRAGMENT)
class HallBountyFragment : HallYulePageFragment() {
    override fun isShowNavigationBg(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun findView() {
        CoreEventBus.register(this)
        super.findView()

    }

    override fun initPageHelper() {
        // Sets the bounty factory on the shared HallPageManager singleton, then gives the base
        // class a helper bound to this tab.
        HallPageManager.getInstance().setPageFactory(HallBountyPageFactory())
        val pageHelper = HallBountyPageHelper(getTabId())
        setPageHelper(pageHelper)
    }

    override fun setView() {
        super.setView()
        // Called after the base setup, so the page opens with a fully transparent navigation
        // background.
        setNavigationAlpha(0f)
    }

    override fun onDestroy() {
        CoreEventBus.unregister(this)
        super.onDestroy()
    }

    override fun getContentViewId(): Int {
       return R.layout.fragment_hall_bounty
    }

    /**
     * 设置导航栏透明度
     */
    fun setNavigationAlpha(alpha: Float) {
        // Does nothing until a page helper is set. Values at or above 1 become 1, and 0 stays 0.
        // At these two ends the method returns early if the alpha is already there; otherwise it
        // refreshes the navigator adapter so the tabs redraw. Any other value, such as 0.4, is set
        // as is with no adapter refresh.
        getPageHelper()?.let {
            val pageHelper = it as HallBountyPageHelper
            if (alpha >= 1f) {
                if (requireView().findViewById<View>(R.id.vNavigationBg).alpha == 1f) {
                    return
                }
                requireView().findViewById<View>(R.id.vNavigationBg).alpha = 1f
                getNavigator()?.adapter?.notifyDataSetChanged()
            } else if (alpha == 0f) {
                if (requireView().findViewById<View>(R.id.vNavigationBg).alpha == 0f) {
                    return
                }
                requireView().findViewById<View>(R.id.vNavigationBg).alpha = 0f
                getNavigator()?.adapter?.notifyDataSetChanged()
            } else {
                requireView().findViewById<View>(R.id.vNavigationBg).alpha = alpha
            }
        }
    }

    override fun isDebugEnabled(): Boolean {
        return CoreValue.isDebug()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        ServiceLocator.get(PushService2::class.java).popupWindowManager.showPopupWindow(4, false)
        StatusBarUtil.setLightMode(mActivity)
    }

    companion object {

    }
}
