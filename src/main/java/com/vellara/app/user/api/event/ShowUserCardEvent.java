package com.vellara.app.user.api.event;

/** A user card is about to be shown (a best friend's head tapped): views over it close. */
public class ShowUserCardEvent {
}
