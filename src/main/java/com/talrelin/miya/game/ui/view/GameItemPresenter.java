/*
 * Presenter with no behaviour of its own, supplied to GameItemView as its required presenter.
 */
package com.talrelin.miya.game.ui.view;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class GameItemPresenter extends BasePresenter<Object> {
}
