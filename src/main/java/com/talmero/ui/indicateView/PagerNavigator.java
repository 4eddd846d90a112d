package com.talmero.ui.indicateView;

/** The navigator type under the name most tab pages give it. */
public interface PagerNavigator extends IPagerNavigator {
}
