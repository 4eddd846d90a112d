/*
 * View callbacks the chair-share presenter uses to redraw and show speaking state.
 */
package com.vellara.app.room.home.chair.share;

public interface ChairShareView {
    void refreshView();

    void setIsSpeaking(boolean isSpeaking);
}
