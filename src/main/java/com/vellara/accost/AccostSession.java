package com.vellara.accost;

/**
 * The users the logged-in user has already accosted in this session.
 */
public interface AccostSession {
    boolean hasConversation(long playerId);

    void clear();
}
