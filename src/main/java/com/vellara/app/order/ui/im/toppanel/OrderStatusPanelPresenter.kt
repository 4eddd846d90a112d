package com.vellara.app.order.ui.im.toppanel

import com.dalvenix.core.ui.mvp.BasePresenter

/** The presenter of one order's status panel: the panel binds the order its parent hands it. */
class OrderStatusPanelPresenter : BasePresenter<Any>()
