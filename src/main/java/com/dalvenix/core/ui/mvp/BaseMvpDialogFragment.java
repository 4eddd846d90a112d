package com.dalvenix.core.ui.mvp;

/** A dialog fragment with a presenter, as the screens name it: a BaseMvpFragment. */
public abstract class BaseMvpDialogFragment<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends BaseMvpFragment<UIInterface, Presenter> {
}
