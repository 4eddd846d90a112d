package com.vellara.app.egg.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The egg's place in the room's stub (EggModuleService.createGiftView puts it there).
 */
public class EggGiftView extends FrameLayout {
    public EggGiftView(Context context) {
        super(context);
    }
}
