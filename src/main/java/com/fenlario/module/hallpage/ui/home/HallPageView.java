package com.fenlario.module.hallpage.ui.home;

import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;

/**
 * A hall page as its presenter drives it: the navigation to show, the tab to select, the
 * loading, young-mode and error states.
 */
public interface HallPageView {
    void showHall(HallBean hallBean);

    void selectSubTab(String tab, String subTabName);

    void onRefreshState(int state);

    void selectTabById(int id);

    void onHomeTabChanged(String homeTag);

    void showError(String errorMsg);

    void onLoadingHidden();

    void showContent();

    void showYoungMode();

    void onPageShow();

    void showTitleGuide();
}
