/*
 * Click handler that logs in with the account selected in the activity, in the activity's
 * coroutine scope; a click with nothing selected does nothing.
 */
package com.vellara.app.user.login.login

import android.view.View
import com.garradex.miya.service.user.IUserService
import com.talrelin.miya.shumei.ShuMeiConfig
import com.dalvenix.core.service.ServiceLocator

class ConfirmClickListener constructor(private val activity: SelectAccountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val account = activity.getSelectedAccount()
        if (account != null) {
            activity.launch {
                val shieldDevice: String = ShuMeiConfig.getDeviceId()
                // A null phone or selection token is sent as an empty string, along with the
                // device id.
                ServiceLocator.get(IUserService::class.java)
                    .loginManager.createNewTokenAndLogin(
                        activity.phone ?: "", account.id,
                        activity.selectAccountToken ?: "", shieldDevice, true
                    )
            }
        }
    }
}
