/*
 * Contract for setting up device handling with an Activity and reading a device id.
 */
package com.garradex.miya.service.app;

import android.app.Activity;

public interface IDeviceManager {

    void init(Activity activity);

    String getDeviceId();
}
