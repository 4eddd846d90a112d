/*
 * Reuses StyledTabFactory with isCommunityMode forced to true, which turns on HallTabFactory's
 * community branches.
 */
package com.vellara.app.hall.hall.yule.fragment;

/**
 * 圈子页面的Factory
 */

public final class CommunityTabFactory extends StyledTabFactory {


    public CommunityTabFactory(int type) {
        super(type);
    }
    @Override
    public boolean isCommunityMode() {
        return true;
    }
}
