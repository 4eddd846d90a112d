package com.fenlario.module.hallpage.adapter;

import com.fenlario.module.hallpage.ui.home.HomeView;
import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * 首页内容管理
 */
public abstract class HallPagePresenter extends BasePresenter<HomeView> {

    /**
     * 首页切个change监听
     */
    public abstract void onPageSelected(int index);
}
