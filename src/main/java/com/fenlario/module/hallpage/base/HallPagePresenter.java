package com.fenlario.module.hallpage.base;

import com.fenlario.module.hallpage.ui.home.HallPageView;
import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * Presenter of a hall page: it fetches the navigation of a home type for its view.
 */
public abstract class HallPagePresenter extends MvpPresenter<HallPageView> {

    public abstract void requestHallData(int homeType);
}
