package com.vellara.app.hall.hall.yule.more

import android.app.Activity

/** A hall module's list (a card's "more" of type 20): its own page, under its title. */
class HallMoreListLauncher {
    companion object {
        fun start(activity: Activity, title: String, moduleId: Int) {
            HallMoreTabLauncher.start(activity, title, "", moduleId)
        }
    }
}
