package com.vellara.app.user.ui.setting

import app.proto.PushProto

internal class BindOrChangePhoneAction(private val cn: PushProto.GetPlayerResponse?) :
        () -> Unit {
    override fun invoke() {
        // A null response, a null thirdLogin or an empty phone all take the bind route. Otherwise
        // the existing phone is passed to the change page.
        if (cn?.thirdLogin?.phone.isNullOrEmpty()) {
            // 绑定手机
            com.alibaba.android.arouter.d.a.a().a("/login/login/BindPhoneActivity")
                    .a("thirdLoginType", -1).a("thirdLoginToken", "")
                    .a("changedPhone", "").a("canSkip", false)
                    .k().j()
        } else {
            //修改手机
            com.alibaba.android.arouter.d.a.a()
                    .a("/login/login/ChangePhoneActivity")
                    .a("changedPhone", cn?.thirdLogin?.phone)
                    .k().j()
        }
    }
}
