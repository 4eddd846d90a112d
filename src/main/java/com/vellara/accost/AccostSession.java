package com.vellara.accost;

/**
 * The users the logged-in user has already accosted in this session.
 */
public interface AccostSession {
    boolean hasConversation(long playerId);

    /** Notes that the user was accosted. */
    void record(long playerId);

    /** Forgets the user again. */
    void remove(long playerId);

    void clear();
}
