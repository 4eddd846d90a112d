/*
 * MVP presenter for the trend menu, with no logic of its own.
 */
package com.garradex.miya.community.ui.trend.menu;

import com.dalvenix.core.ui.mvp.MvpPresenter;

public final class MenuPresenter extends MvpPresenter<IMenuView> {


}
