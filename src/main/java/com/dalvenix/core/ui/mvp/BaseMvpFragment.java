/*
 * A dialog fragment base that creates its presenter in onCreate and passes each later fragment
 * lifecycle step on to it. The view is attached in onCreate and again in onCreateView, so a view
 * rebuilt after onDestroyView detached it is bound again.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvenix.core.ui.baseview.BaseDialogFragment;

public abstract class BaseMvpFragment<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseDialogFragment {
    protected Presenter mPresenter;

    protected abstract Presenter createPresenter();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replaces any presenter that getPresenter made earlier, so one fetched before onCreate
        // does not receive the lifecycle calls.
        this.mPresenter = createPresenter();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
            this.mPresenter.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
            presenter.onCreateView();
        }
        return onCreateView;
    }

    /**
     * Never returns null: retries createPresenter, then falls back to an EmptyPresenter kept in
     * mPresenter.
     */
    protected Presenter getPresenter() {
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter();
        }
        if (this.mPresenter == null) {
            this.mPresenter = (Presenter) new EmptyPresenter<>();
        }
        return this.mPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onDestroyView();
            this.mPresenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            // release, onDestroy and detachView run in that order; when onDestroyView has run,
            // detachView is called a second time here.
            presenter.release();
            this.mPresenter.onDestroy();
            this.mPresenter.detachView();
        }
    }
}
