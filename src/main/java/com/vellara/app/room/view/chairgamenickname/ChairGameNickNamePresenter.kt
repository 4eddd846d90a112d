package com.vellara.app.room.view.chairgamenickname

import com.dalvenix.core.ui.mvp.BasePresenter

/**
 * The chair's game nickname view shows and copies the text it is given; its presenter has nothing
 * of its own.
 */
class ChairGameNickNamePresenter : BasePresenter<Any>()
