/*
 * Empty event class; its type alone carries the signal.
 */
package com.vellara.serviceapi.hall.event.action;

public class OpenHelpEvent {
}
