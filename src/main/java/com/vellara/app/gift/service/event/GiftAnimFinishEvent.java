package com.vellara.app.gift.service.event;

/** A gift's effect (a banner or a full-screen one) has ended: the next queued one may play. */
public class GiftAnimFinishEvent {
}
