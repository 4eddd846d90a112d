package com.vellara.app.user.ui.goodaccount;

/** Told when the nice-id grid, shown in a dialog, is to close. */
public interface NiceIdCallback {
    void onBack();
}
