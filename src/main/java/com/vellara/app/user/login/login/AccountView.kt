package com.vellara.app.user.login.login

import com.vellara.app.user.login.bean.AccountBean2

/** A view that shows one account: a saved one, or the one picked among a phone's accounts. */
interface AccountView {
    fun bindData(accountBean2: AccountBean2) {}

    fun showAccount(bean: AccountBean2) {}
}
