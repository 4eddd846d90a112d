/*
 * ARouter callback for the phone-login button's navigation; arrival runs no code here.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class PhoneLoginArrivalCallback : NavCallback() {
    override fun onArrival(postcard: Postcard) {
    }
}
