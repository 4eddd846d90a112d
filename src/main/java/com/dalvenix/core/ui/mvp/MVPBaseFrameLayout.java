package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A view with a presenter, as the screens name it: a BaseMvpCustomView whose subclasses inflate
 * their own layout, so it gives none.
 */
public abstract class MVPBaseFrameLayout<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends BaseMvpCustomView<UIInterface, Presenter> {
    public MVPBaseFrameLayout(Context context) {
        super(context);
    }

    public MVPBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MVPBaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewId() {
        return 0;
    }
}
