/*
 * Room-wide chair PK manager, registered on CoreEventBus when constructed. It relays the two PK
 * push commands to the bus, sends the fetch-current-PK and start-PK requests, and keeps a
 * pkRunning flag. Network results come back only as bus posts (the info message, a start success
 * event or a toast), so callers learn outcomes by subscribing. pkRunning is read through
 * isSeatsReady and written through setMicEnabled. It is cleared by resetPkState and by each
 * PkFinishInfo the manager receives.
 */
package com.vellara.app.room.plugin.chairpk;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.event.EventToast;

import com.vellara.app.room.RoomSeatsCallback;
import com.vellara.service.protocol.PkFunction;

import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.google.protobuf.nano.MessageNano;
import java.util.Map;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.SC;

import kotlin.collections.CollectionsKt;

import proto.room.PkMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class ChairPkMgr implements RoomSeatsCallback {

    private final String TAG;

    private boolean pkRunning;

    public ChairPkMgr() {
        TAG = "ChairPkMgr";
        // Registers the manager so onPkFinishEvent receives PkFinishInfo, including the messages
        // the push relay below posts.
        CoreEventBus.register(this);
        // The room's seat PK pushes (its start with the players' scores, its end with the winner)
        // go to the bus as they come.
        PushListener relay = new PushListener() {
            @Override
            public void onPush(int cmd, MessageNano message, Map<String, String> context) {
                CoreEventBus.post(message);
            }
        };
        // Each registration maps a push command id to the message class it is parsed into; the
        // same relay serves both.
        PushRegistry.getInstance().addPushListener(relay, 700005, PkMessages.QuickPkStartInfo.class);
        PushRegistry.getInstance().addPushListener(relay, 700006, PkMessages.PkFinishInfo.class);
    }

    @Subscribe
    public final void onPkFinishEvent(PkMessages.PkFinishInfo pkFinishInfo) {
        setMicEnabled(false);
    }


    @Override
    public void clearSeats() {
        PkMessages.PkPlayerInfo playerInfo = new PkMessages.PkPlayerInfo();
        RoomBaseInfo roomInfo = SC.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
        playerInfo.roomId = roomInfo.getRoomId();
        // Asks the server for the current quick PK of the room the session is in, identified only
        // by roomId.
        new PkFunction.GetCurrencyQuickPkInfo(playerInfo) {
            @Override
            public void onResponse(Object o, boolean b) {
                handleResponse((PkMessages.PkInfoResponse) o, b);
            }

            public void handleResponse(PkMessages.PkInfoResponse pkInfoResponse, final boolean b) {
                super.onResponse(pkInfoResponse, b);
                // Null-safe on both the response and its info field; nothing is posted when either
                // is missing.
                if ((pkInfoResponse != null ? pkInfoResponse.info : null) != null) {
                    CoreEventBus.post(pkInfoResponse.info);
                }
            }


            @Override
            public void onError(NetError error, boolean b) {
                super.onError(error, b);
                LogUtil.error(ChairPkMgr.this.getTag(), "GetCurrencyQuickPkInfo error : %s", new Object[]{error != null ? error.getMessage() : null});
            }
        }.execute();
    }


    @Override
    public void updateSeats(List<Long> pkUserList, int pkTime, String punishment) {
        PkMessages.QuickPkStartRequest startRequest = new PkMessages.QuickPkStartRequest();
        startRequest.pkTime = pkTime;
        startRequest.punishment = punishment;
        // The chosen user ids are copied, in list order, into the long array the request carries.
        startRequest.userIds = CollectionsKt.toLongArray(pkUserList);
        new PkFunction.QuickPk(startRequest) {
            @Override
            public void onResponse(Object o, boolean fromCache) {
                handleStartResponse((PkMessages.QuickPkStartResponse) o, fromCache);
            }

            public void handleStartResponse(PkMessages.QuickPkStartResponse response, final boolean fromCache) {
                super.onResponse(response, fromCache);
                // ChairPkPresenter closes the choose dialog on this event.
                CoreEventBus.post(new ChairPkEvents.StartChairPkSuccessEvent());
                LogUtil.info(ChairPkMgr.this.getTag(), "start quickPk success");
            }


            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                LogUtil.error(ChairPkMgr.this.getTag(), "QuickPk error : %s", new Object[]{error != null ? error.getMessage() : null});
                // The toast carries the server error text, or null when no error object was given.
                CoreEventBus.post(new EventToast.ToastMsg(error != null ? error.getMessage() : null));
            }
        }.execute();
    }


    @Override
    public boolean isSeatsReady() {
        return this.pkRunning;
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        this.pkRunning = enabled;
    }


    public void resetPkState() {
        this.pkRunning = false;
    }

    public final String getTag() {
        return this.TAG;
    }
}
