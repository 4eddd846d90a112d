/*
 * Final class with one nested class that has no members, and no state of its own.
 */
package com.vellara.app.room.result;

public final class ResultEmpty {
    public ResultEmpty() {
    }

    public static final class ResultEmptyItem {
    }
}
