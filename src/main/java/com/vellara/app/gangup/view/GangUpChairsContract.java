package com.vellara.app.gangup.view;

import com.vellara.app.room.home.chair.userchair.RoomChairsContract;

/**
 * What the gang-up chair presenter calls on its grid: the room chair grid's calls.
 */
public interface GangUpChairsContract extends RoomChairsContract {
}
