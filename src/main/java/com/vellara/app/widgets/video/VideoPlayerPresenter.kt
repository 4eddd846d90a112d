package com.vellara.app.widgets.video

import com.dalvenix.core.ui.mvp.BasePresenter

/** The video widget's presenter: the widget plays by itself and asks it nothing. */
class VideoPlayerPresenter : BasePresenter<Any>()
