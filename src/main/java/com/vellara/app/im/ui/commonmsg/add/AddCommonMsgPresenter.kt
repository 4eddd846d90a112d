/*
 * Saves one new common phrase in a coroutine, then either toasts success and tells the view, or
 * toasts and logs the error.
 */
package com.vellara.app.im.ui.commonmsg.add

import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

/**
 * 添加常用语
 */
class AddCommonMsgPresenter : BasePresenter<AddCommonMsgView>() {
    fun addCommonMsg(msg: String) {
        launch {
            with(CommonMsgSuspends.addCommonMsg(msg, this@AddCommonMsgPresenter)) {
                if (isSuccess) {
                    ToastUtil.show("保存成功")
                    // The view is told only on success, so a failed save leaves the screen as it
                    // was.
                    getView()?.onSaveSuccess()
                } else {
                    ToastUtil.show(error)
                    LogUtil.d("AddCommonMsgPresenter", "addCommonMsg error -> %s", error)
                }
            }
        }
    }
}
