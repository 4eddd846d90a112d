/*
 * Shared click listener that does nothing; it is installed so that clicks on the account panel are
 * consumed without effect.
 */
package com.vellara.app.user.login.login;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
