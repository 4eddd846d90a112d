/*
 * Fetches a player's sound identification result for display, and saves a voice card URL to the
 * server. A successful save is copied into the locally held profile. The view is closed after a
 * successful save or when a FinishResultActivityEvent arrives on the event bus.
 */
package com.vellara.app.user.ui.mewo.sound

import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.event.UserEvent
import com.vellara.service.protocol.suspends.GradeService
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SoundIdentificationResultPresenter : BasePresenter<SoundIdentificationResultContract>() {

    /**
     * The result reaches the view only when the call succeeded and returned data; otherwise the
     * toast joins message and code with no separator.
     */
    fun loadResult(playerId: Long) {
        launch {
            val result = GradeService.getSoundIdentificationResult(playerId, this@SoundIdentificationResultPresenter)
            if (result.isSuccess && null != result.data) {
                getView()?.showResult(result.data!!)
            } else {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }

    /**
     * Runs on the main thread so closeView touches the UI there; the null-safe call skips it when
     * no view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishResultActivityEvent(event: UserEvent.FinishResultActivityEvent) {
        getView()?.closeView()
    }

    fun saveVoiceCard(voiceCardUrl: String) {
        launch {
            val result = GradeService.updateVoiceCard(voiceCardUrl, this@SoundIdentificationResultPresenter)
            if (result.isSuccess && null != result.data) {
                ToastUtil.show("更新声鉴卡信息成功~")
                // The local profile takes the server's returned soundCard before the change event
                // is posted, so subscribers that read the profile see the new card; the view
                // closes last.
                val userService = ServiceLocator.get(IUserService::class.java)
                userService.userBasicMgr.getProfileManager().setSoundCard(result.data!!.soundCard)
                EventBus.post(EventProfile.UserAuditDetailChangedEvent())
                getView()?.closeView()
            } else {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }
}
