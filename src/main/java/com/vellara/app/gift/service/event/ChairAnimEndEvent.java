package com.vellara.app.gift.service.event;

/** The gift's flight from the sender's seat to the receivers' seats has ended. */
public class ChairAnimEndEvent {
}
