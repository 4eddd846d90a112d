/*
 * A UserMarker holding a UserServiceBase reference; release clears it, and calling release with
 * none held changes nothing.
 */
package com.vellara.app.user.service;

import com.vellara.app.user.model.UserMarker;
import com.vellara.app.user.service.base.UserServiceBase;

public class PhoneQuickLoginServiceImpl implements UserMarker {
    private static final String TAG = "a";

    private UserServiceBase mService;

    public void release() {
        if (mService != null) {
            mService = null;
        }
    }

}
