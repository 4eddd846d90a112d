/*
 * Loads the wealth-level grade drawable at 21dp and shows it in the activity's wealth level view;
 * a null drawable leaves the view unchanged.
 */
package com.vellara.app.user.ui.mewo.zone

import android.widget.ImageView
import com.garradex.miya.service.user.IUserBean
import com.fenlario.easyfloat.utils.DisplayUtils
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.GradeDrawableLoader

suspend fun IUserBean.loadWealthLevelIcon(activity: MyZoneActivity) {
    val level = wealthLevel
    val size = DisplayUtils.dp2px(activity, 21f)
    // Same call as the charm icon, but with the "user_text_grade" key and wealthLevel.
    val drawable = GradeDrawableLoader.load(
        activity,
        level,
        "user_text_grade",
        0,
        size
    )

    if (drawable == null) {
        return
    }

    activity.findViewById<ImageView>(R.id.tvWealthLevel).setImageDrawable(drawable)
}
