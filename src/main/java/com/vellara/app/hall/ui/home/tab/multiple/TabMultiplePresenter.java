package com.vellara.app.hall.ui.home.tab.multiple;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * Presenter of a hall tab with sub tabs: the sub tabs' own pages load their modules, so it holds
 * nothing itself.
 */
public class TabMultiplePresenter extends BasePresenter<Object> {
}
