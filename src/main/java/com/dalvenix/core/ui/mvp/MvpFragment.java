/*
 * A fragment base that creates its presenter in onCreate, attaches itself and starts it, then
 * passes onCreateView, onResume, onPause, onDestroyView and onDestroy on to it. The view is
 * detached in onDestroyView and attached again in onCreateView, so a rebuilt view is bound to the
 * same presenter, while onDestroy releases, destroys and detaches it.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class MvpFragment<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseFragment {
    protected Presenter mPresenter;

    protected abstract Presenter createPresenter();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replaces any presenter getPresenter made earlier, so one fetched before onCreate is not
        // the one that receives lifecycle calls.
        this.mPresenter = createPresenter();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            if (presenter != null) {
                presenter.attachView((UIInterface) this);
            }
            Presenter presenter2 = this.mPresenter;
            if (presenter2 != null) {
                presenter2.onCreate();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws through Kotlin's Intrinsics, naming the parameter inflater, when it is null,
        // before the base class builds the view.
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        Presenter presenter = this.mPresenter;
        if (presenter != null && presenter != null) {
            presenter.attachView((UIInterface) this);
            presenter.onCreateView();
        }
        return onCreateView;
    }

    /**
     * Final, so subclasses cannot change the fallback: retries createPresenter, then stores an
     * EmptyPresenter, so the result is never null.
     */
    protected final Presenter getPresenter() {
        if (this.mPresenter == null) {
            this.mPresenter = createPresenter();
        }
        if (this.mPresenter == null) {
            this.mPresenter = (Presenter) new EmptyPresenter<>();
        }
        Presenter presenter = this.mPresenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        Presenter presenter = this.mPresenter;
        if (presenter != null && presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Presenter presenter = this.mPresenter;
        if (presenter != null && presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter's onDestroyView runs before detachView, so the view is still attached to
        // it at that point.
        super.onDestroyView();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            if (presenter != null) {
                presenter.onDestroyView();
            }
            Presenter presenter2 = this.mPresenter;
            if (presenter2 != null) {
                presenter2.detachView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            // When onDestroyView has run, detachView is called a second time here, after release
            // and onDestroy.
            if (presenter != null) {
                presenter.release();
            }
            Presenter presenter2 = this.mPresenter;
            if (presenter2 != null) {
                presenter2.onDestroy();
            }
            Presenter presenter3 = this.mPresenter;
            if (presenter3 != null) {
                presenter3.detachView();
            }
        }
    }
}
