package com.vellara.api.bounty.model.event;

/** The bounty configs were fetched again. */
public final class BountyConfigUpdatedEvent {
}
