package com.vellara.app.user.login.view.listener

/** The login buttons of the share view, as its privacy listener names them. */
object ThirdLoginType {
    const val WECHAT = 1
    const val QQ = 2
    const val PHONE_LOGIN = 3
}
