/*
 * Empty event class with no fields; its type is the message.
 */
package com.vellara.serviceapi.hall.event.friend;

public class CloseMyRecordDialogEvent {
}
