package com.vellara.api.bounty.service;

/** The player's bounty data the service keeps while logged in. */
public interface BountySession {
}
