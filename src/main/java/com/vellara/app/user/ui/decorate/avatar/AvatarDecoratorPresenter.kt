/*
 * Asks the server to flip an effect's in-use flag and reports success as a Boolean.
 */
package com.vellara.app.user.ui.decorate.avatar

import android.text.TextUtils

import com.vellara.service.protocol.suspends.ProtocolRequester
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter

import proto.model.HallModels

class AvatarDecoratorPresenter : BasePresenter<Any>() {

    suspend fun updateAvatarDecorate(item: HallModels.EffectItem):Boolean{
        // Sends the inverse of isUsing, so tapping an item in use requests turning it off; on
        // failure a toast appears only when an error message exists.
        val result = ProtocolRequester.setEffectUsing(item.effectId, !item.isUsing, this)
        if (result.isSuccess()) {
            return true
        } else if (!TextUtils.isEmpty(result.errorMessage())) {
            ToastUtil.show(result.errorMessage() + "(" + result.errorCode() + ")")
        }
        return false
    }
}
