package com.vellara.app.hall.hall.indicatepage

import com.dalvenix.core.ui.mvp.MvpPresenter

/** The guide page's presenter: the page calls none of its members. */
class IndicatePagePresenter : MvpPresenter<Any>()
