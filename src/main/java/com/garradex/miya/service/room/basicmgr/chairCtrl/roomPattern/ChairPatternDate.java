/*
 * Seat pattern for room pattern 60, with no behaviour of its own: it only passes the session and
 * chair control on to BaseChairPattern.
 */
package com.garradex.miya.service.room.basicmgr.chairCtrl.roomPattern;

import com.garradex.miya.service.room.RoomSession;
import com.garradex.miya.service.room.basicmgr.chairCtrl.ChairCtrl;

public class ChairPatternDate extends BaseChairPattern{

    public ChairPatternDate(RoomSession mRoomSession, ChairCtrl mChairCtrl) {
        super(mRoomSession, mChairCtrl);
    }

}
