package com.vellara.app.im.service;

import android.app.Activity;

import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.im.ImManager;
import com.vellara.app.im.ui.message.ApiRequest;
import com.vellara.serviceapi.im.api.IGreetService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opens the ApiRequest from IGreetService and merges broadcast novice lists into ImManager.
 */
public class IMMessageGreetSvr extends AbsXService implements IGreetService {

    private ApiRequest mController;

    @Override
    public void openGreetFragment() {
        // With no activity on top, the call does nothing.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity != null) {
            mController = new ApiRequest(activity);
            mController.show();
        }
    }

    @Override
    public void onStart(ApiRequest... modules) {
        super.onStart(modules);
        Logger.log("im_log", "ImSvr onStart()");
    }

    @Override
    public void onLogin() {
        super.onLogin();

    }

    @Override
    public void onStop() {
        destroy();
        super.onStop();
    }

    /**
     * Dismisses and drops the current ApiRequest. A second call does nothing because of the null
     * check.
     */
    public void destroy() {
        if (mController != null) {
            mController.dismiss();
            mController = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.BroadcastInnerNoviceEvent event) {
        // The expire time is both added to getExpireTimes and used as the key into getNoviceMap.
        // The event is posted only after all three updates, so subscribers see the merged list.
        ImManager.getInstance().getExpireTimes().add(event.getExpireTime());
        ImManager.getInstance().addBroadcastNovices(event.getBroadcastNoviceList());
        ImManager.getInstance().getNoviceMap().put(event.getExpireTime(), event.getBroadcastNoviceList());
        CoreEventBus.post(new ImEvent.BroadcastNoviceEvent(ImManager.getInstance().getBroadcastNoviceList()));
    }
}
