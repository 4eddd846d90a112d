/*
 * Empty view contract; MenuPresenter is typed on it but gets no callbacks.
 */
package com.garradex.miya.community.ui.trend.menu;

public interface IMenuView {

}
