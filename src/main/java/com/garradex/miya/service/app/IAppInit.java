/*
 * Contract for reading and setting keyed on/off switches and an open state.
 */
package com.garradex.miya.service.app;

public interface IAppInit {

    boolean isOpen();

    boolean getOnOffStatus(int key);

    void setOnOffStatus(int key, int status);
}
