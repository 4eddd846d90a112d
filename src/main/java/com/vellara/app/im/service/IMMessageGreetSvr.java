/*
 * Shows the greet dialog on the top activity and collects broadcast novice lists.
 * openGreetFragment creates a new GreetController on each call and stores it in mController.
 * destroy, which onStop calls, dismisses that controller and clears the field. onEvent runs on the
 * main thread: it records each broadcast's expire time and list in GreetCache, then reposts the
 * merged list.
 */
package com.vellara.app.im.service;

import android.app.Activity;

import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.im.GreetCache;
import com.vellara.app.im.ui.message.GreetController;
import com.vellara.serviceapi.im.api.IGreetService;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opens the greet dialog from IGreetService and merges broadcast novice lists into GreetCache.
 */
public class IMMessageGreetSvr extends AbsXService implements IGreetService {

    private GreetController mController;

    @Override
    public void openGreetFragment() {
        Activity activity = BaseApp.gStack.getTopActivity();
        // When the activity stack is empty, no controller is created and nothing is shown.
        if (activity != null) {
            mController = new GreetController(activity);
            mController.showGreetDialog();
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
     * Dismisses and drops the current greet controller. A second call does nothing because of the null
     * check.
     */
    public void destroy() {
        if (mController != null) {
            mController.dismissGreet();
            mController = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.BroadcastInnerNoviceEvent event) {
        // The map put is keyed by the expire time, so a later event with the same expire time
        // replaces the earlier list in that map.
        GreetCache.getInstance().getExpireTimes().add(event.getExpireTime());
        GreetCache.getInstance().addBroadcastNovices(event.getBroadcastNoviceList());
        GreetCache.getInstance().getGreetMap().put(event.getExpireTime(), event.getBroadcastNoviceList());
        // Posts the whole list held in GreetCache, not just this event's list, so subscribers
        // always receive the merged set.
        CoreEventBus.post(new ImEvent.BroadcastNoviceEvent(GreetCache.getInstance().getAllBroadcastNovices()));
    }
}
