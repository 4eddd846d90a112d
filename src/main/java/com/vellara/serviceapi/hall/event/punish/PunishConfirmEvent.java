/*
 * Has no fields or methods; an instance signals by type alone.
 */
package com.vellara.serviceapi.hall.event.punish;

public class PunishConfirmEvent {
}
