/*
 * Screen operations that HomePresenter calls on its view after a null check, such as showing
 * navigation, errors, the guide and pager visibility.
 */
package com.fenlario.module.hallpage.ui.home;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;

public interface HomeView {
    void hideViewpager();

    void selectNearbyPage();

    void showCurrentPage(int position);

    void showError(String errorMsg);

    void showGuide();

    void showNavigation(HallBean hallBean);

    void showTitle(String title);

    void showViewpager();

}
