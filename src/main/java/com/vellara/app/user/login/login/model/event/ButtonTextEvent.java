package com.vellara.app.user.login.login.model.event;

/**
 * The text of the phone step's button on the inspect page, and the entry type it serves.
 */
public class ButtonTextEvent {
    public final String text;
    public final int enterType;

    public ButtonTextEvent(String text, int enterType) {
        this.text = text;
        this.enterType = enterType;
    }
}
