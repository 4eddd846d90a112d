/*
 * Receives an isInGame boolean through onStateChanged.
 */
package com.talrelin.miya.game.ui.view;

public interface StateListener {
    public void onStateChanged(boolean isInGame);
}
