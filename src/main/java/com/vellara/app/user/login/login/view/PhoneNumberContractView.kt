package com.vellara.app.user.login.login.view

import com.vellara.app.user.login.login.model.event.PhoneCheckEvent

/** The phone step of the inspect page, as PhoneNumberPresenter drives it. */
interface PhoneNumberContractView {
    fun setBtnNextType(btnText: String)

    fun setTitle(type: Int)

    fun onPhoneCheckResult(event: PhoneCheckEvent)
}
