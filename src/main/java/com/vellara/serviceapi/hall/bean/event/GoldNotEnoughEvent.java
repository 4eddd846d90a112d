package com.vellara.serviceapi.hall.bean.event;

/** The headline dialog's bid above the user's gold: the make-friends page offers to charge (ChargeDialogEvent). */
public class GoldNotEnoughEvent extends com.vellara.serviceapi.hall.event.broadcast.ChargeDialogEvent {
}
