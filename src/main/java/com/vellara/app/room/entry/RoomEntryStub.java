/*
 * Declares an empty class with no fields, constructors or methods beyond the default.
 */
package com.vellara.app.room.entry;

public class RoomEntryStub {
}
