/*
 * The final score field is set once at construction, and getScore returns it as given, null
 * included, unchecked.
 */
package com.vellara.api.bounty.model.event;

import app.proto.BountyConfigs;

/** A bounty round's scores the server pushed. */
public final class BountyRoundEvent {
    private final BountyConfigs.BountyRoundScore score;

    public BountyRoundEvent(BountyConfigs.BountyRoundScore score) {
        this.score = score;
    }

    public BountyConfigs.BountyRoundScore getScore() {
        return score;
    }
}
