/*
 * Flutter page activity whose window, once created, is resized to full display width and pinned to
 * the bottom with no dimming behind it.
 */
package com.hs.flutter;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

public final class FlutterTransActivity extends FlutterPageActivity {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // This runs after super.onCreate, so these attributes override the window set up by the
        // base class.
        fixLeak2();
    }

    // full-width, bottom-aligned window without dimming
    private final void fixLeak2() {
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.Window w = this.getWindow();
        WindowManager.LayoutParams p = w.getAttributes();
        p.width = (int) ((double) d.getWidth() * 1.0D);
        p.gravity = Gravity.BOTTOM;
        p.dimAmount = 0.0F;
        android.view.Window window = this.getWindow();
        window.setAttributes(p);
    }
}
