package com.vellara.app.user.api.event;

/**
 * A page asks for the library of player ids (the special ids on offer) to be shown: the nice ids,
 * which the user module shows on a NiceIdEvent.
 */
public class ShowPlayerIdLibraryEvent extends NiceIdEvent {
}
