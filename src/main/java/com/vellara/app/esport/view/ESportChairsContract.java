package com.vellara.app.esport.view;

import com.vellara.app.room.home.chair.userchair.RoomChairsContract;

/**
 * What the e-sport chair presenter calls on its row: the room chair grid's calls.
 */
public interface ESportChairsContract extends RoomChairsContract {
}
