/*
 * Singleton click listener whose onClick does nothing, so a view accepts taps without any effect.
 */
package com.vellara.app.user.ui.setting;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    private EmptyClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
