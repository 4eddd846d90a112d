package com.vellara.app.gift.service.event;

/** A gem's (blind box's) effect has ended: the next queued gem may play. */
public class GiftGemAnimFinishEvent {
}
