package com.vellara.app.hall.hall.yule.fragment;

/**
 * The bounty hall's page factory: the hall's tabs under a clear navigation bar, which the bounty
 * page fades in itself as its list scrolls.
 */
public class HallBountyPageFactory extends HallTabFactory {

    public HallBountyPageFactory() {
        super(0);
    }

    @Override
    public int getBarColor() {
        return com.vellara.skin.R.color.transparent;
    }
}
