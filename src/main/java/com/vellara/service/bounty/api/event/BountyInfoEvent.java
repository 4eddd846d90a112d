package com.vellara.service.bounty.api.event;

import app.proto.BountyProtocol;

/**
 * A bounty changed (its state or registrations), as the server pushed it.
 */
public class BountyInfoEvent {
    private final BountyProtocol.BountyInfo bountyInfo;

    public BountyInfoEvent(BountyProtocol.BountyInfo bountyInfo) {
        this.bountyInfo = bountyInfo;
    }

    public BountyProtocol.BountyInfo getBountyInfo() {
        return bountyInfo;
    }
}
