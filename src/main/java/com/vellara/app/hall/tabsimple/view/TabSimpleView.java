/*
 * Callbacks through which TabSimplePresenter renders module lists, end of paging, errors and list
 * refreshes; isShown lets the presenter skip forced refreshes when the tab is not visible.
 */
package com.vellara.app.hall.tabsimple.view;

import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

import java.util.List;

/**
 * 大厅 Tab 列表页的 V 层接口
 */
public interface TabSimpleView {

    void showHallModParam(HallModParam param);

    void showMods(List<HallModBean> modList);

    void showNoMoreData();

    void appendMods(List<HallModBean> modList);

    void showErrorMessage(String msg);

    void refreshList();

    void showErrorCode(int errorCode);

    boolean isShown();
}
