/*
 * Empty class with only a public no-argument constructor and no fields or behavior.
 */
package com.vellara.app.room.entry;

public class EntryFlags {

    public EntryFlags() {
    }

}
