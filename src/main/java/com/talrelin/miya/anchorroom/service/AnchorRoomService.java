/*
 * Service for an anchor's live room that listens for two push actions and can start an end-live
 * request. Push registration happens in onStart, so pushes are only delivered to this observer
 * after start. On action 910006 it opens the closed-live screen from the top activity and carries
 * the pushed message as bytes. It then posts RoomEvent.EndLiveEvent on EventBus. endLive sends an
 * EndLiveReq whose outcome is handled by EndLiveCallback.
 */
package com.talrelin.miya.anchorroom.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.anchorroom.IAnchorRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushDispatcher;
import com.dalvenix.core.connect.PushObserver;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ApiRequest;

import proto.nano.AnchorMessages;

import java.util.Arrays;
import java.util.Map;

public final class AnchorRoomService extends BaseService implements IAnchorRoomService, PushObserver {
    @Override // com.dalvenix.core.service.BaseService
    public void onStart(ApiRequest... args) {
        // The varargs array is copied before it is passed on to super.
        super.onStart((ApiRequest[]) Arrays.copyOf(args, args.length));
        PushDispatcher.getInstance().register(this, 910006, AnchorMessages.EndLiveRes.class);
        // Action 910005 is registered too, but onPush only acts on 910006; other actions are just
        // logged by class name.
        PushDispatcher.getInstance().register(this, 910005, AnchorMessages.AnchorNotice.class);
    }

    @Override // com.dalvenix.core.connect.PushObserver
    public void onPush(int action, MessageNano msg, Map<String, String> map) {
        if (msg != null) {
            LogUtil.info("AnchorRoomService", msg.getClass().getName());
        }
        if (action == 910006) {
            // The message goes to the route "/anchorRoom/closedActivity" as a byte array under the
            // key "end_live_res".
            Postcard activityCallback = ARouter.getInstance().build("/anchorRoom/closedActivity").withByteArray("end_live_res", MessageNano.toByteArray(msg)).k();
            ActivityStack gStack = BaseApp.gStack;
            activityCallback.navigation((Context) gStack.getTopActivity());
            // The event is posted after navigation has been requested.
            EventBus.post(new RoomEvent.EndLiveEvent());
        }
    }

    @Override // com.garradex.miya.service.anchorroom.IAnchorRoomService
    public void endLive() {
        // Fire and forget: the result arrives later in EndLiveCallback, not through this method.
        new EndLiveCallback(new AnchorMessages.EndLiveReq()).execute();
    }
}
