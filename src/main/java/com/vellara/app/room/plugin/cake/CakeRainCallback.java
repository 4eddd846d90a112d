/*
 * Declares the three notifications for when a cake rain begins, updates and ends.
 */
package com.vellara.app.room.plugin.cake;

public interface CakeRainCallback {
    void onCakeBegin();

    void onCakeUpdate();

    void onCakeEnd();
}
