/*
 * An activity base that sets its layout, lets subclasses bind views, then creates a presenter,
 * attaches itself and starts it, all in onCreate; onResume and onPause are passed on to the
 * presenter.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;

import com.dalvenix.core.ui.baseview.SupportActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class MVPBaseActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends SupportActivity {
    // Lazily resolves this activity's simple class name
    private final Lazy activityName$delegate = LazyKt.lazy((Function0) new ActivityNameLambda());
    protected Presenter presenter;

    /**
     * A no-argument Kotlin function for the lazy delegate, which calls invoke on first access and
     * keeps the result.
     */
    private final class ActivityNameLambda extends Lambda implements Function0 {
        ActivityNameLambda() {
            super(0);
        }

        @Override
        public Object invoke() {
            return getActivityName();
        }

        public final String getActivityName() {
            // getClass is read on the outer activity, so the name is that of the concrete
            // subclass, e.g. MainActivity for a subclass of that name.
            return MVPBaseActivity.this.getClass().getSimpleName();
        }
    }

    protected abstract Presenter createPresenter();

    protected abstract int getLayoutId();

    public void findView() {
    }

    public void setListener() {
    }

    public void setView() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // These run before createPresenter, so presenter is still null inside findView, setView
        // and setListener; a layout id of 0 leaves no content view set.
        findView();
        setView();
        setListener();
        this.presenter = createPresenter();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null) {
            if (presenter2 != null) {
                presenter2.attachView((UIInterface) this);
            }
            Presenter presenter3 = this.presenter;
            if (presenter3 != null) {
                presenter3.onCreate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null && presenter2 != null) {
            presenter2.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Presenter presenter2 = this.presenter;
        if (presenter2 != null && presenter2 != null) {
            presenter2.onPause();
        }
    }
}
