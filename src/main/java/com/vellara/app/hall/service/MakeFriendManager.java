/*
 * Asks the server which room a player is in and posts the room id, choosing the event from the
 * caller's from tag.
 */
package com.vellara.app.hall.service;

import com.vellara.service.protocol.ProtocolMessages;
import com.vellara.serviceapi.hall.event.HallEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.LogUtil;

import app.proto.ChairMessages;

public class MakeFriendManager implements com.vellara.serviceapi.hall.api.MakeFriendManager {

    /**
     * A zero roomId or officialRoomId is left off the request, so 0 means the value was not given.
     * A from value of "fragment" posts FragmentPlayerRoomIdEvent, and any other value, including
     * null, posts PlayerRoomIdEvent.
     */
    @Override
    public void reqPlayerRoomId(long playerId, long roomId, long officialRoomId, String from) {
        LogUtil.info("Makefriend_", " MakeFriendMgr reqPlayerRoomId");
        ChairMessages.GetPlayerRoomIdReq request = new ChairMessages.GetPlayerRoomIdReq();
        request.playerId = playerId;
        if (roomId != 0) {
            request.roomId = roomId;
        }
        if (officialRoomId != 0) {
            request.officialRoomId = officialRoomId;
        }
        new ProtocolMessages.GetPlayerRoomId(request) {
            public void onResponse(ChairMessages.GetPlayerRoomIdRes response, boolean isCache) {
                super.onResponse(response, isCache);
                LogUtil.info("Makefriend_", "MakeFriendMgr  response success roomId: " + response.roomId);
                if ("fragment".equals(from)) {
                    EventBus.post(new HallEvent.FragmentPlayerRoomIdEvent(response.roomId));
                } else {
                    EventBus.post(new HallEvent.PlayerRoomIdEvent(response.roomId));
                }
            }

            // Failures are only logged, so neither event is posted.
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                LogUtil.info("Makefriend_", "MakeFriendMgr error: " + error.getMessage() + " code:" + error.getCode());
            }
        }.execute();
    }
}
