package com.vellara.app.room.event.notice;

/** The room's top notice has left the screen: the next queued notice may show. */
public class TipShowFinishEvent {
}
