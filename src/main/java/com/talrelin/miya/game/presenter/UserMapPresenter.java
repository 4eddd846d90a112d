/*
 * Tells the attached SimpleCallback, on the main thread, that a user-info list response has
 * arrived; the callback receives no data from the event.
 */
package com.talrelin.miya.game.presenter;

import com.garradex.miya.service.user.event.EventProfile;
import com.talrelin.miya.game.ui.view.SimpleCallback;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalvenix.core.ui.mvp.BasePresenter;

/**
 * 说明:用户信息列表获取回调
 */
public final class UserMapPresenter extends BasePresenter<SimpleCallback> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserMapUpdate(EventProfile.GetUserInfoListRsp event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // A null view means the response is ignored.
        SimpleCallback view = getView();
        if (view != null) {
            view.onCallback();
        }
    }
}
