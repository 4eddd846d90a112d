/*
 * Holds room model and game configuration lists in process-wide static collections, reached
 * through the INSTANCE singleton. Each setter replaces a whole collection from a response, and the
 * getters hand out those live collections, not copies.
 */
package com.garradex.miya.service.room.basicmgr;

import android.util.SparseArray;

import app.proto.ChairMessages;

import java.util.HashMap;

public final class RoomBasicConfigManager implements IRoomBasicConfigManager {

    public static final RoomBasicConfigManager INSTANCE = new RoomBasicConfigManager();


    private static final SparseArray<ChairMessages.RoomModelConf> roomModelConfList = new SparseArray<>();

    private static final HashMap<Long, ChairMessages.GameConf> gameConfList = new HashMap<>();


    private RoomBasicConfigManager() {
    }

    @Override
    public SparseArray<ChairMessages.RoomModelConf> getRoomModelConfList() {
        return roomModelConfList;
    }

    @Override
    public HashMap<Long, ChairMessages.GameConf> getGameConfList() {
        return gameConfList;
    }

    @Override
    public void setRoomModelConfig(ChairMessages.RoomModelListConfRsp response) {
        // A null response or list leaves the previous contents untouched rather than clearing
        // them.
        if (response == null || response.list == null) {
            return;
        }

        roomModelConfList.clear();
        for (ChairMessages.RoomModelConf data : response.list) {
            // append is fastest when ids arrive in increasing order but still stores out-of-order
            // ids; a repeated id keeps the later entry.
            roomModelConfList.append(data.id, data);

        }
    }

    @Override
    public void setGameInfoConfig(ChairMessages.GetGangUpRoomGameInfoRsp response) {

        if (response == null || response.list == null) {
            return;
        }
        gameConfList.clear();

        for (ChairMessages.GameConf data : response.list) {
            // Null items are skipped, and a repeated id keeps the later entry.
            if (data == null) {
                continue;
            }

            gameConfList.put(data.id, data);
        }

    }

}
