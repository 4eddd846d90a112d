/*
 * Lookup from AnimationType ordinal to switch case numbers: BOTTOM_SLID is 1, RIGHT_SLID 2 and
 * TOP_SLID 3. Every other type keeps the array default of 0.
 */
package com.vellara.app.widgets.dialog;

/**
 * Maps each slide direction to its switch index.
 */
public final class SlideDirectionMap {
    public static final int[] SLIDE_DIRECTION_INDEX = new int[SimpleDialogHelper.AnimationType.values().length];

    static {
        SLIDE_DIRECTION_INDEX[SimpleDialogHelper.AnimationType.BOTTOM_SLID.ordinal()] = 1;
        SLIDE_DIRECTION_INDEX[SimpleDialogHelper.AnimationType.RIGHT_SLID.ordinal()] = 2;
        SLIDE_DIRECTION_INDEX[SimpleDialogHelper.AnimationType.TOP_SLID.ordinal()] = 3;
    }
}
