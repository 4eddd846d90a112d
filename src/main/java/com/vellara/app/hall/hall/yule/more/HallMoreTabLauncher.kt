package com.vellara.app.hall.hall.yule.more

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean
import plugin_pb.nano.PhomeExt

/**
 * A hall module's own page (a card's "more" of type 21): the module under its title and subtitle,
 * on the hall's more page, which asks for the module whole.
 */
class HallMoreTabLauncher {
    companion object {
        fun start(activity: Activity, title: String, subTitle: String, moduleId: Int) {
            val item = PhomeExt.NavItemBean()
            item.id = moduleId
            item.title = title
            item.subTitle = subTitle
            ARouter.getInstance().build("/hall/YuleMoreActivity")
                .withParcelable("HallTabBean", HallModBean(0, 0, title, "", item)).navigation(activity)
        }
    }
}
