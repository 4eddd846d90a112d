package com.talmero.ui.indicateView.navigator.common.base;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;

/** The indicator type under the name most tab pages give it. */
public interface PagerIndicator extends IPagerIndicator {
}
