/*
 * Copies the route's extras into the activity's fields under the same keys.
 */
package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into InvitationCodeActivity's @Autowired fields. */
class `InvitationCodeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(payload: Any) {
        val target = payload as InvitationCodeActivity
        // Only the int falls back to the field's current value when its extra is missing; the
        // string fields become null in that case.
        target.thirdLoginType = target.intent.getIntExtra("thirdLoginType", target.thirdLoginType)
        target.thirdLoginToken = target.intent.getStringExtra("thirdLoginToken")
        target.phone = target.intent.getStringExtra("phone")
        target.smsCode = target.intent.getStringExtra("smsCode")
    }
}
