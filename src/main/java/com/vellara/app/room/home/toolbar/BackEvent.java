package com.vellara.app.room.home.toolbar;

/**
 * The room toolbar's back button: posted on CoreEventBus; the room screen closes as with the back
 * key and the room stays joined.
 */
public final class BackEvent {

    private BackEvent() {
    }

    public static final class Pressed {
    }
}
