package com.vellara.app.user.api.event;

/** Asks the user module to show the nice-id grid in a dialog over the top screen. */
public class NiceIdEvent {
}
