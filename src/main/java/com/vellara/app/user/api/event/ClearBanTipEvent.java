package com.vellara.app.user.api.event;

/** Asks the user module to forget the ban tip it keeps (UserModuleSvr.getBanTip). */
public class ClearBanTipEvent {
}
