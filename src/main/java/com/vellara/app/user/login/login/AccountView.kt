package com.vellara.app.user.login.login

import com.vellara.app.user.login.bean.AccountBean2

/** A view that shows one saved account. */
interface AccountView {
    fun bindData(accountBean2: AccountBean2)
}
