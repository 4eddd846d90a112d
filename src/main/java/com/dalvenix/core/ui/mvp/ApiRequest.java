package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;

/** A view with a presenter, as the screens name it: a BaseMvpView. */
public abstract class ApiRequest<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends BaseMvpView<UIInterface, Presenter> {
    public ApiRequest(Context context) {
        this(context, null, 0);
    }

    public ApiRequest(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApiRequest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A view that builds its content in code has no layout. */
    @Override
    public int getContentViewId() {
        return 0;
    }
}
