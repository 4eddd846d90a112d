package com.vellara.serviceapi.hall.event.friend;

/**
 * GiftCountdownTimer has finished.
 */
public class CountDownJumpFinishEvent {
}
