package com.talmero.ui.indicateView;

/** ViewPagerHelper under the name the hall's sub-tab page gives it. */
public class IndicatorBinder extends ViewPagerHelper {
}
