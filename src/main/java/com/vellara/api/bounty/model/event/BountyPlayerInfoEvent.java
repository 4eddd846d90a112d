/*
 * The final info field is set once by the constructor, and getInfo returns that same reference
 * with no null check.
 */
package com.vellara.api.bounty.model.event;

import app.proto.BountyConfigs;

/** The player's bounty state the server pushed. */
public final class BountyPlayerInfoEvent {
    private final BountyConfigs.PlayerBountyInfo info;

    public BountyPlayerInfoEvent(BountyConfigs.PlayerBountyInfo info) {
        this.info = info;
    }

    public BountyConfigs.PlayerBountyInfo getInfo() {
        return info;
    }
}
