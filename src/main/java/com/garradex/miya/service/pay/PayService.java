/*
 * Runs the pay service. In onStart it fetches the user session from the user service and builds
 * the PayManager that getPayManager returns.
 */
package com.garradex.miya.service.pay;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;

public class PayService extends AbsXService implements IPayService {
    UserSession mUserSession;
    IPayManager mPayManager;

    @Override
    public void onStart(ApiRequest... arg) {
        super.onStart(arg);
        // Until onStart runs, getPayManager returns null. The cast expects the user service to
        // hand back a UserSession.
        mUserSession = (UserSession) ServiceLocator2.getService(IUserService.class).getUserSession();
        mPayManager = new PayManager(mUserSession);
    }

    @Override
    protected void onStartInBackground() {
        super.onStartInBackground();
    }



    @Override
    public IPayManager getPayManager() {
        return mPayManager;
    }
}
