/*
 * Takes game and room-model configs from server responses and returns them as a long-keyed HashMap
 * and an int-keyed SparseArray.
 */
package com.garradex.miya.service.room.basicmgr;

import android.util.SparseArray;

import app.proto.ChairMessages;

import java.util.HashMap;

public interface IRoomBasicConfigManager {

    void setGameInfoConfig(ChairMessages.GetGangUpRoomGameInfoRsp response);

    HashMap<Long, ChairMessages.GameConf> getGameConfList();

    SparseArray<ChairMessages.RoomModelConf> getRoomModelConfList();

    void setRoomModelConfig(ChairMessages.RoomModelListConfRsp response);
}
