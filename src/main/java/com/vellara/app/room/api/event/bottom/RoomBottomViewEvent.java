package com.vellara.app.room.api.event.bottom;

/**
 * The room's bottom bar asks for the make-friends dialog.
 */
public class RoomBottomViewEvent {
}
