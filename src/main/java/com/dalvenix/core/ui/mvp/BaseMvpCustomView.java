/*
 * A LinearLayout-based view that owns an MVP presenter: each constructor creates the presenter,
 * attaches this view, inflates the content layout and runs onCreate, which binds the views once
 * and starts the presenter. Later lifecycle callbacks from the base class go on to the presenter,
 * and onDestroy releases, destroys and detaches it. Subclasses supply createPresenter and
 * getContentViewId and fill in findView, setView and setListener.
 */
package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalvenix.core.ui.baseview.BaseLinearLayout;

public abstract class BaseMvpCustomView<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseLinearLayout {
    private boolean isInit = false;
    protected Presenter mPresenter;

    protected abstract Presenter createPresenter();

    public abstract int getContentViewId();

    protected void findView() {
    }

    protected void setListener() {
    }

    protected void setView() {
    }

    /**
     * Each constructor calls init after the base constructor returns but before any subclass field
     * initializer runs, so createPresenter and getContentViewId must not depend on subclass
     * fields.
     */
    public BaseMvpCustomView(Context context) {
        super(context);
        init();
    }

    public BaseMvpCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BaseMvpCustomView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    /** Not initialised in its declaration: the base constructor reads it before this class's initialisers run. */
    private boolean inflated;

    /**
     * inflated is set only after the layout is added, so the onCreate at the end is the one that
     * binds views, and findView sees the inflated children; a content id of 0 inflates nothing.
     */
    private final void init() {
        this.mPresenter = createPresenter();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.attachView((UIInterface) this);
        }
        if (getContentViewId() != 0) {
            LayoutInflater.from(getContext()).inflate(getContentViewId(), this);
        }
        inflated = true;
        onCreate();
    }

    /**
     * Never returns null: it retries createPresenter and then stores an EmptyPresenter, which
     * afterwards receives the lifecycle calls like any presenter.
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
    public void onCreate() {
        super.onCreate();
        // The base layout's constructor creates the view before init has inflated the layout;
        // init creates it again once the views are there.
        if (!inflated) {
            return;
        }
        initView();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onCreate();
            this.mPresenter.attachView((UIInterface) this);
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        initView();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onCreateView();
        }
    }

    /**
     * isInit is set only after all three steps, so onCreate and onCreateView together bind the
     * views once, and a throw leaves it false for a retry.
     */
    private void initView() {
        if (!this.isInit) {
            findView();
            setView();
            setListener();
            this.isInit = true;
        }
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
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.release();
            this.mPresenter.onDestroy();
            this.mPresenter.detachView();
        }
    }
}
