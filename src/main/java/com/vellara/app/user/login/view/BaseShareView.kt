package com.vellara.app.user.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalsarel.data.SharedData
import com.garradex.miya.service.user.UserConstant
import com.talrelin.miya.config.UrlConfig
import com.talrelin.miya.lib_shanyan.config.OneClickCommonUiConfig
import com.talrelin.miya.lib_shanyan.view.OneClickController
import com.vellara.app.modules.user.R
import com.vellara.app.user.login.view.listener.PrivacyCheckListener
import com.vellara.app.user.login.view.listener.ThirdLoginType

/**
 * The other ways to log in under the login form: one-click phone login, WeChat, QQ, ID and
 * Facebook. Every button waits for the privacy terms; until they are accepted a tap goes to the
 * privacy listener with the button's type.
 */
open class BaseShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val phoneButton: View
    private val wechatButton: View
    private val qqButton: View
    private val idButton: View
    private val fbButton: View
    private var privacyChecked = false
    private var privacyCheckListener: PrivacyCheckListener? = null
    private var oneClickListener: OneClickCommonUiConfig.UiListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.user_view_share, this, true)
        phoneButton = view.requireViewById(R.id.iv_phone)
        wechatButton = view.requireViewById(R.id.btn_login_wechat)
        qqButton = view.requireViewById(R.id.btn_login_qq)
        idButton = view.requireViewById(R.id.iv_id)
        fbButton = view.requireViewById(R.id.iv_fb)
        phoneButton.setOnClickListener {
            if (checkPrivacy(ThirdLoginType.PHONE_LOGIN)) jumpToOneClickLogin()
        }
        wechatButton.setOnClickListener { checkPrivacy(ThirdLoginType.WECHAT) }
        qqButton.setOnClickListener { checkPrivacy(ThirdLoginType.QQ) }
    }

    /** Which buttons show; WeChat and QQ also ask [isWeChatEnabled] and [isQQEnabled]. */
    fun setupThirdLogin(phone: Boolean, wechat: Boolean, qq: Boolean, id: Boolean, facebook: Boolean) {
        phoneButton.visibility = if (phone) View.VISIBLE else View.GONE
        wechatButton.visibility = if (isWeChatEnabled(wechat)) View.VISIBLE else View.GONE
        qqButton.visibility = if (isQQEnabled(qq)) View.VISIBLE else View.GONE
        idButton.visibility = if (id) View.VISIBLE else View.GONE
        fbButton.visibility = if (facebook) View.VISIBLE else View.GONE
    }

    protected open fun isWeChatEnabled(isWexinInstalled: Boolean): Boolean = isWexinInstalled

    protected open fun isQQEnabled(isQQInstalled: Boolean): Boolean = isQQInstalled

    fun setCheckPrivacy(checked: Boolean) {
        privacyChecked = checked
    }

    fun setPrivacyCheckListener(listener: PrivacyCheckListener?) {
        privacyCheckListener = listener
    }

    fun setOneClickListener(listener: OneClickCommonUiConfig.UiListener?) {
        oneClickListener = listener
    }

    /** True when the terms are accepted; otherwise the listener hears of the tap. */
    private fun checkPrivacy(type: Int): Boolean {
        if (!privacyChecked) {
            privacyCheckListener?.onPrivacyRequired(privacyChecked, type)
        }
        return privacyChecked
    }

    private fun jumpToOneClickLogin() {
        // The terms were accepted here, so the one-click page starts with its box ticked.
        OneClickCommonUiConfig.isChecked = true
        OneClickCommonUiConfig.urlFirst = UrlConfig.getUserProtocolUrl()
        OneClickCommonUiConfig.urlSecond = UrlConfig.getPrivacyUrl()
        OneClickController.INSTANCE.setListener(oneClickListener)
        OneClickController.INSTANCE.jumpToLogin(context, SharedData.getInstance().getInt(UserConstant.getLoginType(), -1))
    }
}
