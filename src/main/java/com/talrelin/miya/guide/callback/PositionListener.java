/*
 * Reports the new integer position each time it changes.
 */
package com.talrelin.miya.guide.callback;

public interface PositionListener {
    void onPositionChanged(int i);
}
