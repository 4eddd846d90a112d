package com.vellara.app.hall.hall.yule.fragment;

/**
 * The bounty hall's page factory: the bounty page's tabs (home type 4, whose navigation HallSvr
 * asks again as 4) under a clear navigation bar, which the bounty page fades in itself as its
 * list scrolls.
 */
public class HallBountyPageFactory extends HallTabFactory {

    public HallBountyPageFactory() {
        super(4);
    }

    @Override
    public int getBarColor() {
        return com.vellara.skin.R.color.transparent;
    }
}
