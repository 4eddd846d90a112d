package com.vellara.app.room.seat.event;

import com.garradex.miya.service.room.bean.ChairCoordinateBean;

/** Where a seat sits on screen, for the animations aimed at it. */
public class ChairPositionEvent {
    private final int chairId;
    private final ChairCoordinateBean coordinate;

    public ChairPositionEvent(int chairId, ChairCoordinateBean coordinate) {
        this.chairId = chairId;
        this.coordinate = coordinate;
    }

    public int getChairId() {
        return chairId;
    }

    public ChairCoordinateBean getCoordinate() {
        return coordinate;
    }
}
