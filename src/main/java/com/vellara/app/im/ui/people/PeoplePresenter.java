package com.vellara.app.im.ui.people;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class PeoplePresenter extends BasePresenter<Object> {
}
