package com.dalvenix.core.ui.mvp;

/** A presenter as the screens name it: BasePresenter, attached to its view. */
public abstract class MvpPresenter<UIInterface> extends BasePresenter<UIInterface> {
}
