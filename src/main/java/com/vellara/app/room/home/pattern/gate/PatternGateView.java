/*
 * The presenter uses this contract to switch the pattern gate on or off.
 */
package com.vellara.app.room.home.pattern.gate;

public interface PatternGateView {

    void setGateEnabled(boolean isEnable);
}
