/*
 * Two no-argument callbacks, onStart and onCancel, for a game action.
 */
package com.talrelin.miya.game.ui.view;

public interface GameActionListener {
    public void onStart();
    public void onCancel();
}
