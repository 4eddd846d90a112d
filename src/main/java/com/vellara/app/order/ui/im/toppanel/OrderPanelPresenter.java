/*
 * Adds nothing to BasePresenter; its view type is plain Object.
 */
package com.vellara.app.order.ui.im.toppanel;

import com.dalvenix.core.ui.mvp.BasePresenter;

public final class OrderPanelPresenter extends BasePresenter<Object> {
}
