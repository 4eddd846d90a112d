/*
 * A ConstraintLayout-based view that owns an MVP presenter. Every constructor ends in
 * initLifecycle, which creates and attaches the presenter and inflates the content layout;
 * onCreate, reached from onFinishInflate or onAttachedToWindow, then binds the views once and
 * starts the presenter. Later lifecycle callbacks go on to the presenter, and onDestroy releases,
 * destroys and detaches it.
 */
package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalvenix.core.ui.baseview.BaseConstraintLayout;

public abstract class BaseMvpView<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseConstraintLayout {
    private boolean initialized = false;
    protected Presenter presenter;

    protected abstract Presenter createPresenter();

    /** The presenter under the name some views read it by (mPresenter). */
    protected Presenter getMPresenter() {
        return getPresenter();
    }

    public abstract int getContentViewId();

    protected void findView() {
    }

    protected void setListener() {
    }

    protected void setView() {
    }

    /**
     * Both shorter constructors pass 0 as the default style attribute, so all three share the one
     * path through initLifecycle.
     */
    public BaseMvpView(Context context) {
        this(context, null, 0);
    }

    public BaseMvpView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaseMvpView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initLifecycle();
    }

    /**
     * Runs inside the constructor, so createPresenter and getContentViewId are called before
     * subclass fields are initialized; a content id of 0 inflates nothing.
     */
    private final void initLifecycle() {
        this.presenter = createPresenter();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.attachView((UIInterface) this);
        }
        if (getContentViewId() != 0) {
            LayoutInflater from = LayoutInflater.from(getContext());
            from.inflate(getContentViewId(), this);
        }
        // The base class's constructor reports the view created before this constructor has made
        // the presenter and the content. The views are set up and the presenter started once the
        // whole object is built, when a subclass's own field initializers have run too: a view
        // from a layout when its inflation ends, one made in code when it is attached.
        this.constructed = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!this.initialized) {
            onCreate();
        }
    }

    /**
     * Runs on every attach, but once initialized is set onCreate is skipped, so detaching and
     * re-attaching does not start the presenter again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.initialized) {
            onCreate();
        }
    }

    private boolean constructed;

    /**
     * Never returns null: retries createPresenter, then stores an EmptyPresenter; getMPresenter
     * goes through here too.
     */
    protected Presenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = createPresenter();
        }
        if (this.presenter == null) {
            this.presenter = (Presenter) new EmptyPresenter<>();
        }
        return this.presenter;
    }

    @Override
    public void onCreate() {
        // super.onCreate is skipped as well while constructed is false, unlike in the view's other
        // callbacks.
        if (!this.constructed) {
            return;
        }
        super.onCreate();
        initViews();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onCreate();
        }
    }

    @Override
    public void onCreateView() {
        // Also binds the views, so if this runs first, initialized is already true and
        // onFinishInflate or onAttachedToWindow will not call onCreate, leaving the presenter's
        // onCreate unsent from there.
        super.onCreateView();
        initViews();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onCreateView();
        }
    }

    /**
     * initialized is set only after the three steps have run in order.
     */
    private void initViews() {
        if (!this.initialized) {
            findView();
            setView();
            setListener();
            this.initialized = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.release();
            this.presenter.onDestroy();
            this.presenter.detachView();
        }
    }
}
