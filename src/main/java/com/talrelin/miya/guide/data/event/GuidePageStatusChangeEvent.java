package com.talrelin.miya.guide.data.event;

/**
 * The guide page opened or closed; popups wait while it shows.
 */
public class GuidePageStatusChangeEvent {
    private final boolean showing;

    public GuidePageStatusChangeEvent(boolean showing) {
        this.showing = showing;
    }

    public boolean isShowing() {
        return showing;
    }
}
