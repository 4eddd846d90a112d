package com.vellara.accost;

import java.util.HashSet;
import java.util.Set;

/**
 * The users accosted since login: an accost of type 1 records the user, a home-page accost on a
 * card removes it again.
 */
public class AccostSessionImpl implements AccostSession {

    private final Set<Long> accosted = new HashSet<>();

    @Override
    public synchronized boolean hasConversation(long playerId) {
        return accosted.contains(playerId);
    }

    @Override
    public synchronized void record(long playerId) {
        accosted.add(playerId);
    }

    @Override
    public synchronized void remove(long playerId) {
        accosted.remove(playerId);
    }

    @Override
    public synchronized void clear() {
        accosted.clear();
    }
}
