package com.talmero.ui.indicateView.navigator.common.base;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/** The adapter type under the name most tab pages give it. */
public abstract class NavigatorAdapter extends CommonNavigatorAdapter {
}
