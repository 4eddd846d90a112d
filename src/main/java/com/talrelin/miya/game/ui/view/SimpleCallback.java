/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.talrelin.miya.game.ui.view;

public interface SimpleCallback {
    public void onCallback();
}
