package com.talmero.ui.indicateView.navigator.common.base;

/** The adapter type under the name the rank and friend pages give it. */
public abstract class IndicatorAdapter extends NavigatorAdapter {
}
