/*
 * ARouter callback used when phone login continues after agreeing to the protocol; arrival does
 * nothing.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

class PhoneLoginPrivacyArrivalCallback : NavCallback() {
    override fun onArrival(postcard: Postcard) {
    }
}
