package com.vellara.app.user.login.view.listener

/** Told when a login button is tapped while the privacy terms are not accepted. */
interface PrivacyCheckListener {
    fun onPrivacyRequired(privacyChecked: Boolean, type: Int)
}
