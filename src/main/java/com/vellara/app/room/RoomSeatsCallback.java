/*
 * Seat-view contract: clear seats, fill them with user ids, report readiness, toggle the mic.
 */
package com.vellara.app.room;

import java.util.List;

public interface RoomSeatsCallback {
    void clearSeats();

    void updateSeats(List<Long> uids, int position, String source);

    boolean isSeatsReady();

    void setMicEnabled(boolean enable);

}
