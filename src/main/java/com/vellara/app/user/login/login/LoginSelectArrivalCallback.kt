/*
 * ARouter navigation callback for the login selection page; arrival runs no code.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class LoginSelectArrivalCallback : NavCallback() {
    override fun onArrival(postcard: Postcard) {
    }
}
