package com.talrelin.miya.lib_shanyan.config

/**
 * What every one-click login page reports: the login token, as the auth SDK hands it over.
 */
interface OneClickUiListener {

  fun onLoginSuccess(token: String)
}
