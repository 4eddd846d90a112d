/*
 * Single-method callback that FrameTicker invokes on every scheduled frame.
 */
package com.vellara.app.room;

public interface FrameCallback {
    void onFrame();
}
