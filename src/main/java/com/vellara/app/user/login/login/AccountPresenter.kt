package com.vellara.app.user.login.login

import com.dalvenix.core.ui.mvp.MvpPresenter

/** The presenter of the saved-account views; the views keep the list themselves. */
class AccountPresenter : MvpPresenter<AccountView>()
