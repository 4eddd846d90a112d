package com.vellara.serviceapi.im.api;

/**
 * Red points of the message page.
 */
public interface ImMgr {
    void requestClearMsgRed(int type);
}
