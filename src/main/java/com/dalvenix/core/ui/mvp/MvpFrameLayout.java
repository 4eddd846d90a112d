package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;

/** A view with a presenter, as the screens name it: a BaseMvpCustomView. */
public abstract class MvpFrameLayout<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends BaseMvpCustomView<UIInterface, Presenter> {
    public MvpFrameLayout(Context context) {
        super(context);
    }

    public MvpFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvpFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
