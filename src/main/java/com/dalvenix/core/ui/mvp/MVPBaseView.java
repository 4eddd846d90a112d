package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;

/** A view with a presenter, as the screens name it: a BaseMvpView. */
public abstract class MVPBaseView<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends BaseMvpView<UIInterface, Presenter> {
    public MVPBaseView(Context context) {
        this(context, null, 0);
    }

    public MVPBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MVPBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
