package com.vellara.api.bounty.model.event;

/** The player's bounty tickets the server pushed. */
public final class BountyTicketEvent {
    private final int ticket;

    public BountyTicketEvent(int ticket) {
        this.ticket = ticket;
    }

    public int getTicket() {
        return ticket;
    }
}
