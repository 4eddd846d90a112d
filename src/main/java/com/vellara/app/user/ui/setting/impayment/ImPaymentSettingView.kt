package com.vellara.app.user.ui.setting.impayment

/**
 * The IM payment page: the price set for a private message, and whether the setting could be read.
 */
interface ImPaymentSettingView {
    fun hideLoading() {}

    fun getSettingSuccess() {}

    /** The setting could not be read. */
    fun getSettingFail()

    /** The price of a message in diamonds (0 free); null when unknown. */
    fun showPrice(price: Long?)
}
