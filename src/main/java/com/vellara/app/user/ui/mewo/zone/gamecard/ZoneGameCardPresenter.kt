package com.vellara.app.user.ui.mewo.zone.gamecard

import com.dalvenix.core.ui.mvp.BasePresenter

/** The game card view's presenter: the view loads its cards itself. */
class ZoneGameCardPresenter : BasePresenter<ZoneGameCardContract>()
