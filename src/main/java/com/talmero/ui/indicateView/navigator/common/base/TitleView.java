package com.talmero.ui.indicateView.navigator.common.base;

import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;

/** The title type under the name most tab pages give it. */
public interface TitleView extends IPagerTitleView {
}
