/*
 * Presenter bound to ITrendHeaderView, adding no members beyond those MvpPresenter supplies.
 */
package com.garradex.miya.community.ui.trend.view;

import com.dalvenix.core.ui.mvp.MvpPresenter;

public final class TrendHeaderPresenter extends MvpPresenter<ITrendHeaderView> {


}
