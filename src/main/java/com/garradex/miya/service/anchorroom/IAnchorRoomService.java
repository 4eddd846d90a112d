/*
 * Service contract whose single operation ends the current live session.
 */
package com.garradex.miya.service.anchorroom;

public interface IAnchorRoomService {
    void endLive();
}
