package com.vellara.app.user.api.event;

/**
 * A player picked from a list or card (an order panel's head, a best friend, a greeting); the user
 * module opens that player's home page.
 */
public class GreetUserSelectEvent {
    private final long playerId;
    private final boolean fromRoom;
    private final boolean fromOrder;

    public GreetUserSelectEvent(long playerId, boolean fromRoom, boolean fromOrder) {
        this.playerId = playerId;
        this.fromRoom = fromRoom;
        this.fromOrder = fromOrder;
    }

    public long playerId() {
        return playerId;
    }
}
