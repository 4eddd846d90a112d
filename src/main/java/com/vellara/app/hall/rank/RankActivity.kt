/*
 * Hosts the rank screen. onCreate sets a dark status bar and the layout, then gets RankFragment
 * through ARouter and loads it into fl_container as the root fragment. On destroy, it clears the
 * rank data session in HallServiceApi before the base teardown.
 */
package com.vellara.app.hall.rank

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lansabex.utils.StatusBarUtil
import com.vellara.app.modules.hall.R
import com.vellara.serviceapi.hall.HallDyServiceApi
import com.vellara.serviceapi.hall.HallServiceApi
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity
import com.dalvenix.core.service.ServiceLocator

/**
 * 排行榜Activity
 */
@Route(path = HallDyServiceApi.HALL_RANK_ACTIVITY)
class RankActivity : SplitSupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)
        setContentView(R.layout.activity_rank)
        // If the route returns anything other than a RankFragment, including null, the cast
        // throws.
        val rankFragment = ARouter.getInstance().build("/hall/RankFragment")
            .navigation() as RankFragment
        loadRootFragment(R.id.fl_container, rankFragment)
    }

    override fun onDestroy() {
        ServiceLocator.get(HallServiceApi::class.java).clearRankDataSession()
        super.onDestroy()
    }
}
