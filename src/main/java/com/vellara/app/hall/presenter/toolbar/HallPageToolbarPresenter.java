package com.vellara.app.hall.presenter.toolbar;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * The hall toolbar's presenter: the toolbar's buttons navigate by themselves, so it holds no calls.
 */
public class HallPageToolbarPresenter extends BasePresenter<Object> {
}
