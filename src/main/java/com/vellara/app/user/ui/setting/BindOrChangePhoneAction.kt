/*
 * Opens either the bind-phone or the change-phone screen, depending on the phone stored in a
 * player response's third-party login. It is a no-argument function that SetActivity runs through
 * ContextUtils.doWithActivity.
 */
package com.vellara.app.user.ui.setting

import app.proto.PushProto

internal class BindOrChangePhoneAction(private val cn: PushProto.GetPlayerResponse?) :
        () -> Unit {
    override fun invoke() {
        // A null response, a null thirdLogin or an empty phone all count as unbound. The bind
        // route gets fixed extras with canSkip false, and the change route gets the current phone.
        if (cn?.thirdLogin?.phone.isNullOrEmpty()) {
            // 绑定手机
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/login/BindPhoneActivity")
                    .withInt("thirdLoginType", -1).withString("thirdLoginToken", "")
                    .withString("changedPhone", "").withBoolean("canSkip", false)
                    .greenChannel().navigation()
        } else {
            //修改手机
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/login/login/ChangePhoneActivity")
                    .withString("changedPhone", cn?.thirdLogin?.phone)
                    .greenChannel().navigation()
        }
    }
}
