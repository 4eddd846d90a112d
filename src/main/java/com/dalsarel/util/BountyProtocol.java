package com.dalsarel.util;

import com.dalvenix.core.util.StringUtils;

/**
 * Text helpers of the dating and bounty notices.
 */
public final class BountyProtocol {

    private BountyProtocol() {
    }

    /** A name as a notice shows it: cut to 7 characters, an absent name empty. */
    public static String formatName(String name) {
        return name == null ? "" : StringUtils.ellipsize(name, 7);
    }

    /**
     * Narrows a tab layout's indicator: each tab gets the given margins (dp) left and right, so the
     * line under it, as wide as the tab, is that much shorter.
     */
    public static void adjustTabIndicator(com.google.android.material.tabs.TabLayout tabLayout, int leftDp, int rightDp) {
        android.view.ViewGroup strip = (android.view.ViewGroup) tabLayout.getChildAt(0);
        float density = tabLayout.getResources().getDisplayMetrics().density;
        for (int i = 0; i < strip.getChildCount(); i++) {
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams();
            params.leftMargin = (int) (leftDp * density);
            params.rightMargin = (int) (rightDp * density);
            strip.getChildAt(i).setLayoutParams(params);
        }
        strip.invalidate();
    }
}
