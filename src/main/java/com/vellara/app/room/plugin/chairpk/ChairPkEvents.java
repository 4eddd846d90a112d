/*
 * Holds the chair PK bus event types, which are empty marker classes matched by type alone, plus a
 * singleton created statically.
 */
package com.vellara.app.room.plugin.chairpk;

/**
 * 椅子PK Event
 */
public final class ChairPkEvents {
    public static final ChairPkEvents INSTANCE;

    private ChairPkEvents() {
    }

    static {
        ChairPkEvents instance = new ChairPkEvents();
        INSTANCE = instance;
    }

    public final static class StartChairPkSuccessEvent {
    }


    public final static class ChairPkEmptyEvent {
    }
}
