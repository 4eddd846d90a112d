package com.dalvenix.core.ui.mvp;

/** A presenter as the screens name it: BasePresenter, attached to its view. */
public abstract class MVPBasePresenter<UIInterface> extends BasePresenter<UIInterface> {
}
