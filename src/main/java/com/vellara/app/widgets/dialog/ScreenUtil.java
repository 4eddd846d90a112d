package com.vellara.app.widgets.dialog;

import android.content.Context;

/** Screen measures for dialogs. */
final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The height the system keeps for itself at the top of the screen: the status bar's. */
    static float getReservedHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
