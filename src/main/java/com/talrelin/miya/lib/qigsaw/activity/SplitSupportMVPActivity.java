/*
 * Adds a presenter lifecycle to the split-aware activity. onCreate sets the layout, runs the
 * findView, setView and setListener hooks, then creates the presenter, attaches this activity and
 * calls its onCreate. onResume and onPause forward to the presenter, and onWillDestroy detaches it
 * and then destroys it. getPresenter builds one lazily and falls back to EmptyPresenter, so it
 * never returns null.
 */
package com.talrelin.miya.lib.qigsaw.activity;

import android.os.Bundle;

import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.ui.mvp.EmptyPresenter;

public abstract class SplitSupportMVPActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends
        SplitSupportActivity {
    protected Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int contentViewId = getContentViewId();
        // A zero id skips setContentView, leaving the layout to the subclass.
        if (contentViewId != 0) {
            setContentView(contentViewId);
        }
        findView();
        setView();
        setListener();
        // This runs after the view hooks. If a hook calls getPresenter, the presenter it builds is
        // replaced here by a fresh createPresenter result.
        mPresenter = (Presenter) createPresenter();
        if (mPresenter != null) {
            if (mPresenter != null) {
                // Because of erasure this cast is not checked at runtime, so the subclass is
                // expected to implement UIInterface.
                mPresenter.attachView((UIInterface) this);
            }
            if (mPresenter != null) {
                mPresenter.onCreate();
            }
        }
    }

    /**
     * The presenter. Screens may make it in newPresenter and hand it on from here, typed as their
     * presenter's base.
     */
    protected abstract BasePresenter<?> createPresenter();

    protected Presenter newPresenter() {
        return null;
    }

    protected abstract int getContentViewId();

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            if (mPresenter != null) {
                mPresenter.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            if (mPresenter != null) {
                mPresenter.onPause();
            }
        }
    }

    public final Presenter getPresenter() {
        if (mPresenter == null) {
            this.mPresenter = (Presenter) createPresenter();
        }
        if (mPresenter == null) {
            // The EmptyPresenter fallback is never attached or given onCreate, but later lifecycle
            // calls still reach it through mPresenter.
            mPresenter = (Presenter) new EmptyPresenter<UIInterface>();
        }
        return mPresenter;
    }

    @Override
    protected void onWillDestroy() {
        super.onWillDestroy();
        // The view is detached before onDestroy runs.
        if (mPresenter != null) {
            if (mPresenter != null) {
                mPresenter.detachView();
            }
            if (mPresenter != null) {
                mPresenter.onDestroy();
            }
        }
    }

    public boolean isCanBackDrawView() {
        return false;
    }


    public void setView() {

    }

    public void setListener() {

    }

    public void findView() {

    }


}
