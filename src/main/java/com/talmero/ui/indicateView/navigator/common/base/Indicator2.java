package com.talmero.ui.indicateView.navigator.common.base;

/** The indicator type under the name the hall tab styles give it. */
public interface Indicator2 extends PagerIndicator {
}
