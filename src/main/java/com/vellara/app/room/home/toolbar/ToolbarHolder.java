/*
 * Holds only an empty nested placeholder class, with no members.
 */
package com.vellara.app.room.home.toolbar;

public class ToolbarHolder {

    public static class ToolbarPlaceholder {
    }
}
