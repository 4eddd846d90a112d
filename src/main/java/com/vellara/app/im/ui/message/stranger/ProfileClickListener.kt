/*
 * Posts a UserModels.SessionParams on the EventBus for the given user id, with both flags false,
 * when a view is clicked.
 */
package com.vellara.app.im.ui.message.stranger

import android.view.View
import com.vellara.app.user.model.UserModels
import com.dalvenix.core.EventBus

internal class ProfileClickListener(private val userId: Long) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventBus.post(UserModels.SessionParams(userId, false, false))
    }
}
