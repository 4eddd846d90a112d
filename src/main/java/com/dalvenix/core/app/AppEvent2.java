package com.dalvenix.core.app;

/** App-wide events posted on the core event bus. */
public class AppEvent2 {
    /** The app's state changed: FOREGROUND, BACKGROUND or RESUMED (an activity resumed). */
    public static class AppStateEvent {
        public static final int FOREGROUND = 1;
        public static final int BACKGROUND = 2;
        public static final int RESUMED = 3;
        public final int state;

        public AppStateEvent(int state) {
            this.state = state;
        }
    }

    /** Asks for the popup windows of one display address (PopupWindowManager's) to be shown. */
    public static class ShowPopupWindowEvent {
        private final int name;

        public ShowPopupWindowEvent(int name) {
            this.name = name;
        }

        public int windowName() {
            return name;
        }
    }
}
