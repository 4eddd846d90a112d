package com.talrelin.miya.admin;

/**
 * Events of the admin (developer) settings. ChangeBackEvent: the settings were changed back, so
 * the IM service starts the IM SDK again (ImService).
 */
public class AdminEvent {

    public static class ChangeBackEvent {
    }
}
