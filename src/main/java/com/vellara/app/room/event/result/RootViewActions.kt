package com.vellara.app.room.event.result

/** Actions on the room's root view. */
class RootViewActions {
    /** The root view was touched outside any popup: open popups close. */
    class ActivityNone
}
