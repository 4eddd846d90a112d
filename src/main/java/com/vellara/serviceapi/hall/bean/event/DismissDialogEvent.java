/*
 * Has no fields or methods; its type alone is the signal.
 */
package com.vellara.serviceapi.hall.bean.event;

public class DismissDialogEvent {
}
