/*
 * Pairs a seat index with its ChairCoordinateBean position in a small value class that is filled
 * through its constructor and read back through getters alone.
 */
package com.vellara.app.room.chaircoordinate;

import com.garradex.miya.service.room.bean.ChairCoordinateBean;

public class ChairCoordinates {

    public static class ChairCoordinate {

        private int seatIndex;

        private ChairCoordinateBean coordinate;

        public ChairCoordinate(int seatIndex, ChairCoordinateBean coordinate) {
            this.seatIndex = seatIndex;
            this.coordinate = coordinate;
        }

        public int getSeatIndex() {
            return seatIndex;
        }

        public ChairCoordinateBean getCoordinate() {
            return coordinate;
        }

    }

}
