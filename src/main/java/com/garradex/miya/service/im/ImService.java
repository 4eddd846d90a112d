/*
 * A service that creates one ImSession and one ImBasicMgr in onStart and starts the SDK there. The
 * getters return null before onStart has run. On app login it starts the system message
 * controller. On logout it asks the SDK to log out and resets the session at once. An
 * AdminEvent.ChangeBackEvent on the main thread re-runs start.
 */
package com.garradex.miya.service.im;

import com.talrelin.miya.admin.AdminEvent;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImService extends AbsXService implements IImService {

    private IImSession mIImSession;
    private IImBasicMgr mImBasicMgr;

    @Override
    public void onStart(ApiRequest... parms) {
        super.onStart(parms);
        mIImSession = new ImSession();
        mImBasicMgr = new ImBasicMgr(mIImSession);
        mImBasicMgr.start();
    }

    @Override
    public IImBasicMgr getIImBasicMgr() {
        return mImBasicMgr;
    }

    @Override
    public IImSession getIImSession() {
        return mIImSession;
    }

    @Override
    public void onLogin() {
        super.onLogin();
        mImBasicMgr.getISystemMessageCtrl().start();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        mImBasicMgr.logout();
        // Runs right after logout is requested, before its callback, so session state is cleared
        // whether or not the SDK logout succeeds.
        mIImSession.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminChangeBackEvent(AdminEvent.ChangeBackEvent event) {
        Logger.info("im_log", "init IM sdk because dynamic change.");
        // start re-initializes the SDK only if ApiRequest.imAppId now differs from the id last
        // used.
        mImBasicMgr.start();
    }
}
