package com.talmero.ui.indicateView;

/** The navigator type under the name some tab pages give it. */
public interface NavigatorInterface extends PagerNavigator {
}
