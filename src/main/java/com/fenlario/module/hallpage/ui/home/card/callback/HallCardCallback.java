package com.fenlario.module.hallpage.ui.home.card.callback;

/**
 * Told when a hall card comes on screen and when it leaves.
 */
public interface HallCardCallback {
    void onShown();

    void onHidden();
}
