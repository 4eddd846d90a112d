/*
 * Declares the single call that asks the server whether it is in maintenance.
 */
package com.garradex.miya.service.app.basicmgr;

public interface ISystemMaintain {


    void sysMaintain();

}
