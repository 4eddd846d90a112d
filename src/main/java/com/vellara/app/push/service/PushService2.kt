package com.vellara.app.push.service

/**
 * The push service as MiyaApp loads it and its callers look it up: the push, sign-in and popup
 * managers, the sign-in action, and the logout hook.
 */
interface PushService2 {
    val signConfigManager: SignConfigManager
    val pushManager: PushManager2
    val popupWindowManager: PopupWindowManager

    fun sign(signConfigType: Int)

    fun onLogout()
}
