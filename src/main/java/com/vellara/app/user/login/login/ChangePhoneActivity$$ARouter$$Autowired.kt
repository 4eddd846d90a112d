package com.vellara.app.user.login.login

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills ChangePhoneActivity's @Autowired field from its extras, as for the other routed pages. */
class `ChangePhoneActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ChangePhoneActivity
        substitute.phone = substitute.intent.getStringExtra("changedPhone")
    }
}
