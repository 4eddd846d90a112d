/*
 * Sends a request that flips an effect's in-use flag and reports success as a Boolean.
 */
package com.vellara.app.user.ui.decorate.entrance

import android.text.TextUtils
import com.vellara.service.protocol.suspends.ProtocolRequester
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import proto.model.HallModels.EffectItem

class EntranceShowDecoratorPresenter : BasePresenter<Any>() {

    suspend fun updateAvatarDecorate(effect: EffectItem): Boolean {
        // The requested state is the opposite of effect.isUsing, so an unused item is switched on
        // and a used one off.
        val requester = ProtocolRequester.changeEffectUsing(effect.effectId, !effect.isUsing, this)
        if (requester.isSuccess()) {
            return true
        } else {
            // An empty error message shows no toast; otherwise the code is appended in brackets,
            // as message(3) for code 3.
            if (!TextUtils.isEmpty(requester.errorMessage())) {
                ToastUtil.show(requester.errorMessage() + "(" + requester.errorCode() + ")")
            }
        }
        return false
    }
}
