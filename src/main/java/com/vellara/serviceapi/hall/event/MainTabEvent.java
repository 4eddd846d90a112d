/*
 * Nests one empty event type; posting an instance is the signal.
 */
package com.vellara.serviceapi.hall.event;

public final class MainTabEvent {
    public static class MainTabsReadyEvent {
    }
}
