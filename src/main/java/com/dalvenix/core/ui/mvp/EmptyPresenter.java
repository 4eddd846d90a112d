package com.dalvenix.core.ui.mvp;

/** The presenter of a view that gives none: attaches and detaches, nothing else. */
public class EmptyPresenter<UIInterface> extends BasePresenter<UIInterface> {
}
