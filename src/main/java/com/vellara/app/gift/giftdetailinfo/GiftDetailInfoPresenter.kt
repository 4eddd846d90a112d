package com.vellara.app.gift.giftdetailinfo

import com.dalvenix.core.ui.mvp.MvpPresenter

/** GiftDetailInfoView's presenter: the view is told what to show by its host. */
class GiftDetailInfoPresenter : MvpPresenter<GiftDetailInfoUi>()
