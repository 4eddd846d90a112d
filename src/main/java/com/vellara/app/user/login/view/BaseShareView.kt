package com.vellara.app.user.login.view

import android.content.Context
import android.util.AttributeSet

/**
 * The social login view (one-click phone login, WeChat, QQ, ID and Facebook) as the login page
 * drives it: which buttons show, and the privacy listener told the type of the button tapped.
 */
open class BaseShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SocialLoginView(context, attrs, defStyleAttr) {

    /** Which buttons show; WeChat and QQ also ask [isWeChatEnabled] and [isQQEnabled]. */
    fun setupThirdLogin(phone: Boolean, wechat: Boolean, qq: Boolean, id: Boolean, facebook: Boolean) {
        updateButtonVisibility(phone, wechat, qq, id, facebook)
    }

    override fun isQqEnabled(enableQq: Boolean): Boolean = isQQEnabled(enableQq)

    protected open fun isQQEnabled(isQQInstalled: Boolean): Boolean = super.isQqEnabled(isQQInstalled)

    fun setPrivacyCheckListener(listener: com.vellara.app.user.login.view.listener.PrivacyCheckListener?) {
        setPrivacyCheckListener(SocialLoginView.PrivacyCheckListener { checked, type ->
            listener?.onPrivacyRequired(checked, type)
        })
    }
}
