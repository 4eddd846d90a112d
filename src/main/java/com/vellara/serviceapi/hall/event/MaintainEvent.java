/*
 * Nests two empty event types, HallPageMaintain and LoginPageMaintain, told apart only by class.
 */
package com.vellara.serviceapi.hall.event;

public final class MaintainEvent {
    public static class HallPageMaintain {
    }

    public static class LoginPageMaintain {
    }
}
