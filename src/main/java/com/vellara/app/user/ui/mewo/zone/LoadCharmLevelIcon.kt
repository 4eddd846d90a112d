/*
 * Loads the charm-level grade drawable at 21dp and shows it in the activity's charm level view; a
 * null drawable leaves the view unchanged.
 */
package com.vellara.app.user.ui.mewo.zone

import android.widget.ImageView
import com.garradex.miya.service.user.IUserBean
import com.fenlario.easyfloat.utils.DisplayUtils
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.GradeDrawableLoader

suspend fun IUserBean.loadCharmLevelIcon(activity: MyZoneActivity) {
    val level = charmLevel
    val size = DisplayUtils.dp2px(activity, 21f)
    // The "anchor_text_grade" key here differs from the "user_text_grade" key used for the wealth
    // icon.
    val drawable = GradeDrawableLoader.load(
        activity,
        level,
        "anchor_text_grade",
        0,
        size
    )

    if (drawable == null) {
        return
    } else {
        activity.findViewById<ImageView>(R.id.tvCharmLevel).setImageDrawable(drawable)
    }
}
