package com.vellara.app.base;

import android.app.Activity;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * A presenter fragment that names its layout by getLayoutId and sets the title of the page that
 * hosts it.
 */
public abstract class BaseMvpFragment<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends com.dalvenix.core.ui.mvp.BaseMvpFragment<UIInterface, Presenter> {

    public abstract int getLayoutId();

    protected Presenter newPresenter() {
        return createPresenter();
    }

    public void setTitle(String title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public int getContentViewId() {
        return getLayoutId();
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void findView() {
    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {
    }
}
