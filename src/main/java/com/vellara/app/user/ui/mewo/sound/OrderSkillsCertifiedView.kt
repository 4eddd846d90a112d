package com.vellara.app.user.ui.mewo.sound

import com.dalvenix.core.ui.mvp.BasePresenter

/** The recording page as its presenter sees it (the names the page gives). */
interface OrderSkillsCertifiedView {
    fun closeView()
}

/** The recording page's presenter: the page records and plays by itself. */
class ApiRequest : BasePresenter<OrderSkillsCertifiedView>()
