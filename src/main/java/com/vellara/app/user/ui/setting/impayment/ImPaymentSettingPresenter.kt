package com.vellara.app.user.ui.setting.impayment

import app.proto.GoodsProto
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.MvpPresenter
import com.vellara.service.protocol.suspends.ktx.FriendSuspend

/**
 * Reads the user's IM payment setting (the prices on offer and the one in use) from the friend
 * servant and sets another price.
 */
class ImPaymentSettingPresenter : MvpPresenter<ImPaymentSettingView>() {

    /** The prices the user may choose from, as last read. */
    val priceList = ArrayList<GoodsProto.PriceItem>()

    fun requestSetting(refresh: Boolean) {
        launch {
            val res = FriendSuspend.getUserIMPaySetting(refresh)
            val setting = res.res
            getView()?.hideLoading()
            if (!res.isSuccess || setting == null) {
                ToastUtils.show3(res.msg)
                getView()?.getSettingFail()
                return@launch
            }
            priceList.clear()
            setting.prices?.let { priceList.addAll(it) }
            getView()?.showPrice(setting.price)
            getView()?.getSettingSuccess()
        }
    }

    /** Sets the price of the item id; the page shows the price once the server took it. */
    fun updatePrice(id: Long, price: Long) {
        launch {
            val res = FriendSuspend.updateUserIMPaySetting(id.toInt())
            if (res.isSuccess) {
                getView()?.showPrice(price)
            } else {
                ToastUtils.show3(res.msg)
            }
        }
    }
}
