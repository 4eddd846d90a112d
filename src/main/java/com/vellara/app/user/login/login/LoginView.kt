package com.vellara.app.user.login.login

import com.fenlario.jdnuwa.event.NuWaResultEvent
import com.vellara.app.user.login.login.data.event.LoginEvent

/** The first login page, as its presenter hands it the login events. */
interface LoginView {
    fun onLoginEvent(event: LoginEvent)

    fun onNuWaEvent(event: NuWaResultEvent)
}
