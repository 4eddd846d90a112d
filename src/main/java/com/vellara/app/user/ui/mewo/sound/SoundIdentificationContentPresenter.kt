/*
 * Loads voice-print reading articles for the current user's master profile sex once when the
 * presenter is created, caches them, and shows one at random. changeContent can be called again to
 * pick another article from the same cache without a new request. A failed or empty response shows
 * a toast of the message followed by the code, and no article is shown.
 */
package com.vellara.app.user.ui.mewo.sound

import com.garradex.miya.service.user.IUserService
import com.vellara.service.protocol.suspends.GradeService
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import proto.message.ConfigProto

class SoundIdentificationContentPresenter : BasePresenter<SoundIdentificationContentContract>() {

    /**
     * Only ever appended to, so a second successful load would add to the cached articles rather
     * than replace them.
     */
    private val articleList = mutableListOf<ConfigProto.VoicePrintReadArticle>()

    override fun onCreate() {
        super.onCreate()
        loadVoicePrintArticles()
    }

    private fun loadVoicePrintArticles() {
        launch {
            val userService = ServiceLocator.get(IUserService::class.java)
            val userSession = userService.userSession
            val result = GradeService.getVoicePrintReadArticles(userSession.masterProfile.sex, this@SoundIdentificationContentPresenter)
            if (result.isSuccess && null != result.data) {
                articleList.addAll(result.data!!.voicePrintReadArticleList)
                changeContent()
            } else {
                ToastUtil.show("${result.message}${result.code}")
            }
        }
    }

    fun changeContent() {
        // Required because random() on the empty range 0 until 0 throws.
        if (articleList.isEmpty()) {
            return
        }
        // With 3 articles the index is drawn from 0, 1 or 2, so the same article can come up on
        // consecutive calls.
        val random = (0 until articleList.size).random()
        getView()?.showReadArticle(articleList[random])
    }
}
