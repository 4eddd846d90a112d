package com.vellara.app.widgets.progressbar;

import com.dalvenix.core.ui.mvp.MvpPresenter;

/**
 * The percent bar's presenter: the bar draws from its own progress and asks it for nothing.
 */
public class RectangleTextPresenter extends MvpPresenter<Object> {
}
