package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern;

import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.basicmgr.chairCtrl.ChairCtrl;

/**
 * 普通 0
 */
public class ChairPatternNormal extends BaseChairPattern {
    private static final String TAG = "ChairPatternNormal";

    /**
     * Key 0 in the factory. Pattern values up to 1 and any value without its own case also resolve
     * to this class.
     */
    public ChairPatternNormal(RoomSession mRoomSession, ChairCtrl mChairCtrl) {
        super(mRoomSession,mChairCtrl);
    }

}
