/*
 * Caches player profiles by id and fetches missing ones from the server in batches. getPlayerInfo
 * answers from a ConcurrentHashMap of soft references. On a miss, a cleared reference or an
 * expired entry, it returns null, posts the id to a RoomStatusHandler on the service center's
 * looper, and schedules one delayed what=1 message if none is pending. requestPlayersInfo sends
 * its ids as one GetPlayerInfoListRequest, and the response fills the map and posts
 * EventProfile.GetUserInfoListRsp, which a caller that got null can wait for before asking again.
 */
package com.garradex.miya.service.user.basicmgr;

import android.os.Looper;
import android.os.Message;

import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.service.protocol.UserProtocol2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceCenter;
import com.dalvenix.core.util.CoreHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.proto.CommonProtos;
import app.proto.PushProto;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayerInfoCtrl {
    private ConcurrentHashMap<Long, SoftReference<Entry<CommonProtos.PlayerInfo>>> playerInfoMap;

    /**
     * Replaces the whole cache map, so entries held by the old map are no longer seen by lookups.
     */
    public static final void access$setPlayerInfoMap$p(PlayerInfoCtrl ctrl,
            ConcurrentHashMap<Long, SoftReference<Entry<CommonProtos.PlayerInfo>>> playerInfoMap) {
        ctrl.playerInfoMap = playerInfoMap;
    }

    public final CommonProtos.PlayerInfo getPlayerInfo(long id) {
        // Id 0 is rejected before any lookup, so it is never cached or requested.
        if (id == 0) {
            return null;
        }
        SoftReference<Entry<CommonProtos.PlayerInfo>> softEntry = playerInfoMap.get(id);
        if (softEntry == null) {
            enqueuePlayIdAndRequest(id);
            return null;
        }
        // The garbage collector may clear a soft reference under memory pressure; get() then
        // returns null and the id is fetched again as if it had never been cached.
        Entry<CommonProtos.PlayerInfo> entry = softEntry.get();
        if (entry == null) {
            enqueuePlayIdAndRequest(id);
            return null;
        }
        if (isDataInvalid(entry)) {
            enqueuePlayIdAndRequest(id);
            // Removing the stale entry sends later calls down the plain miss path until a response
            // stores fresh data.
            playerInfoMap.remove(id);
            return null;
        }

        return entry.getValue();
    }

    private final boolean isDataInvalid(Entry<CommonProtos.PlayerInfo> entry) {
        // With the default Long.MAX_VALUE no elapsed time can exceed the limit, so entries expire
        // only after the static setter lowers it.
        return (System.currentTimeMillis() - entry.getDate()) > PlayerInfoCtrlKt.TIME_TO_LIVE_IN_SECONDS;
    }

    private final void enqueuePlayIdAndRequest(long id) {
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = id;
        getRoomStatusHandler().sendMessage(msg);

        // Only one what=1 message is pending at a time: lookups of ids 5, 6 and 7 within 300 ms
        // add three what=0 messages but only the one delayed what=1 message that the first lookup
        // scheduled.
        if (!getRoomStatusHandler().hasMessages(1)) {
            getRoomStatusHandler().sendEmptyMessageDelayed(1, PlayerInfoCtrlKt.TIME_REQ_DELAY);
        }
    }

    class GetPlayerInfoListProtocol extends UserProtocol2.GetPlayerInfoListProtocol {
        GetPlayerInfoListProtocol(PushProto.GetPlayerInfoListRequest request) {
            super(request);
        }

        @Override
        public void onResponse(PushProto.GetPlayerInfoListResponse response, boolean cache) {
            super.onResponse(response, cache);
            Logger.debug("PlayerInfoCtrl", "requestPlayersInfo onResponse");
            // Each item is stored under item.baseInfo.id, replacing any older entry; the event is
            // posted even for an empty list, but not when playerInfos is null.
            if (response.playerInfos != null) {
                for (CommonProtos.PlayerInfo item : response.playerInfos) {
                    playerInfoMap.put(item.baseInfo.id, new SoftReference<Entry<CommonProtos.PlayerInfo>>(new Entry<>(item)));
                }
                CoreEventBus.post(new EventProfile.GetUserInfoListRsp());
            }
        }

        @Override
        public void onError(NetError error, boolean cache) {
            // Errors are only logged and leave the map unchanged.
            super.onError(error, cache);
            Logger.error("PlayerInfoCtrl", "requestPlayersInfo onError: " + error.getMessage());
        }
    }

    public final void requestPlayersInfo(long[] idList) {
        // A null or empty array sends nothing.
        if (idList != null && !(idList.length == 0)) {
            Logger.debug("PlayerInfoCtrl", "requestPlayersInfo");
            PushProto.GetPlayerInfoListRequest request = new PushProto.GetPlayerInfoListRequest();
            request.playerIds = idList;
            new GetPlayerInfoListProtocol(request).execute();
        }
    }

    private final RoomStatusHandler getRoomStatusHandler() {
        // Kotlin's lazy uses synchronized initialization by default, so concurrent first calls
        // still get one shared handler.
        return roomStatusHandlerDelegate.getValue();
    }

    // Created on first use, bound to the looper of the service center's handler
    private final Lazy<RoomStatusHandler> roomStatusHandlerDelegate = LazyKt.lazy(new Function0<RoomStatusHandler>() {
        @Override
        public RoomStatusHandler invoke() {
            CoreHandler handler = ServiceCenter.instance().getHandler();
            Looper looper = handler.getLooper();
            return new RoomStatusHandler(PlayerInfoCtrl.this, looper);
        }
    });

    public PlayerInfoCtrl() {
        // The map must exist before getPlayerInfo or a response callback runs, because neither
        // checks it for null.
        playerInfoMap = new ConcurrentHashMap<>();
    }
}
