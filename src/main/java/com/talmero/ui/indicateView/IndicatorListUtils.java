package com.talmero.ui.indicateView;

/** FragmentContainerHelper under the name the rank pages give it, with the egg rank's call names. */
public class IndicatorListUtils extends FragmentContainerHelper {
    public void attach(MagicIndicator magicIndicator) {
        attachMagicIndicator(magicIndicator);
    }

    public void selectIndex(int index) {
        handlePageSelected(index);
    }
}
