package com.vellara.app.hall.tabsimple.stub;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * 空实现的占位 Presenter
 */
public final class TabSimpleEmptyPresenter extends BasePresenter<Object> {
}
