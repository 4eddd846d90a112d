/*
 * Caches each player's room status and fetches missing or stale entries in the background.
 * getPlayerRoomStatus answers from the map, or returns null and queues the player id on a
 * RoomStatusHandler bound to BaseCtrl's looper. requestPlayersRoomStatus sends a batch request,
 * fills the map and posts PlayerRoomStatusRsp so callers can ask again. Entries sit behind
 * SoftReferences, so the garbage collector may drop them, and the next lookup treats that as a
 * miss.
 */
package com.garradex.miya.service.room.basicmgr;

import android.os.Looper;
import android.os.Message;

import app.proto.ChairMessages;

import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.time.clock.SystemClock2;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.util.CoreHandler;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RoomStatusCtrl extends BaseCtrl implements IRoomStatusCtrl {



    /**
     * Created on first use and bound to the looper of getHandler(), so every status message is
     * handled on that thread.
     */
    private final Lazy roomStatusHandler = LazyKt.lazy(new Function0<RoomStatusHandler>() {
        @Override
        public final RoomStatusHandler invoke() {
            CoreHandler handler = getHandler();
            Looper looper = handler.getLooper();
            return new RoomStatusHandler(RoomStatusCtrl.this, looper);
        }
    });

    /**
     * Keyed by player id; ConcurrentHashMap lets lookups and the response writer use it without
     * extra locking.
     */
    private ConcurrentHashMap<Long, SoftReference<Entry<ChairMessages.PlayerRoomStatus>>> playersRoomStatus = new ConcurrentHashMap<>();

    @Override
    public ChairMessages.PlayerRoomStatus getPlayerRoomStatus(long playerId) {

        ChairMessages.PlayerRoomStatus playerRoomStatus;

        // Id 0 returns null without sending any request.
        if (playerId == 0) {
            return null;
        }

        SoftReference<Entry<ChairMessages.PlayerRoomStatus>> softReference = playersRoomStatus.get(playerId);

        if (softReference == null) {
            enqueuePlayIdAndRequest(playerId);
            return null;
        }

        Entry<ChairMessages.PlayerRoomStatus> entry = softReference.get();

        if (entry == null) {
            enqueuePlayIdAndRequest(playerId);
            return null;
        }

        // The request is queued before the stale entry is removed; a lookup arriving before the
        // response finds no entry and queues the id again.
        if (isDataInvalid(entry)) {
            enqueuePlayIdAndRequest(playerId);
            playersRoomStatus.remove(playerId);
            return null;
        } else {
            playerRoomStatus = entry.getValue();
        }
        return playerRoomStatus;
    }

    private final boolean isDataInvalid(Entry<ChairMessages.PlayerRoomStatus> entry) {
        // The check is strictly greater: with a limit of 60000, an age of exactly 60000 is still
        // valid and 60001 is not.
        return SystemClock2.now() - entry.getDate() > (long) RoomStatusCtrlKt.TIME_TO_LIVE_IN_SECONDS;
    }

    private final void enqueuePlayIdAndRequest(long playerId) {
        // Each call queues one what-0 message carrying the id. The delayed what-1 message is
        // scheduled only when none is pending, so every lookup within one TIME_REQ_DELAY window
        // shares a single what-1.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = Long.valueOf(playerId);
        getRoomStatusHandler().sendMessage(message);
        if (!getRoomStatusHandler().hasMessages(1)) {
            getRoomStatusHandler().sendEmptyMessageDelayed(1, RoomStatusCtrlKt.TIME_REQ_DELAY);
        }
    }

    public final void requestPlayersRoomStatus(long[] playerIds) {

        if (playerIds == null || (playerIds.length == 0)) {
            return;
        }
        String tag = "RoomStatusCtrl";

        Logger.info(tag, "requestPlayersRoomStatus size: " + playerIds.length);

        ChairMessages.PlayersRoomsReq req = new ChairMessages.PlayersRoomsReq();
        req.type = 1;
        req.playerIds = playerIds;
        new ProtocolCall.PlayersRooms(req){

            @Override
            public void onResponse(ChairMessages.PlayersRoomsRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
                String tag = "RoomStatusCtrl";

                Logger.info(tag, "requestPlayersRoomStatus onResponse");
                ChairMessages.PlayersRoomsRsp playersRoomsRsp = data;
                if (playersRoomsRsp == null || playersRoomsRsp.rooms == null) {
                    return;
                }

                Iterator<Map.Entry<Long, ChairMessages.PlayerRoomStatus>> iterator = data.rooms.entrySet().iterator();
                while (iterator.hasNext()){

                    Map.Entry<Long, ChairMessages.PlayerRoomStatus> next = iterator.next();

                    ConcurrentHashMap<Long, SoftReference<Entry<ChairMessages.PlayerRoomStatus>>> concurrentHashMap = playersRoomStatus;
                    Long key = next.getKey();
                    ChairMessages.PlayerRoomStatus value = next.getValue();
                    // Entries for returned ids are replaced; ids missing from the response keep
                    // whatever entry they had.
                    concurrentHashMap.put(key, new SoftReference<>(new Entry<>(value, 0L, 2, null)));
                }
                // One event is posted after all entries are stored, not one per player.
                CoreEventBus.post(new RoomEvent.PlayerRoomStatusRsp());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failures are only logged. No event is posted and the ids are not queued again,
                // so they are fetched only after a later lookup.
                Logger.error("RoomStatusCtrl", "requestPlayersRoomStatus onError: " + (error != null ? error.getMessage() : null));
            }
        }.execute();

    }
    private final RoomStatusHandler getRoomStatusHandler() {
        return (RoomStatusHandler) roomStatusHandler.getValue();
    }
}
