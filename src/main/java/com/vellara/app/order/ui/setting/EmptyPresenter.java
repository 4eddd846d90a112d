/*
 * A presenter with no behaviour of its own, over an untyped view.
 */
package com.vellara.app.order.ui.setting;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class EmptyPresenter extends BasePresenter<Object> {
}
