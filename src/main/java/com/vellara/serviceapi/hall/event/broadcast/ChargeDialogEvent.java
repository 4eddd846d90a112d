/*
 * Empty event class; GoldNotEnoughEvent extends it and adds nothing.
 */
package com.vellara.serviceapi.hall.event.broadcast;

public class ChargeDialogEvent {
}
