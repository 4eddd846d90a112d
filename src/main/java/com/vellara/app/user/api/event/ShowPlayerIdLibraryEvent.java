package com.vellara.app.user.api.event;

/** A page asks for the library of player ids (the special ids on offer) to be shown. */
public class ShowPlayerIdLibraryEvent {
}
