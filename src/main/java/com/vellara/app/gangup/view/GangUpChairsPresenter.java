package com.vellara.app.gangup.view;

import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;

/**
 * The gang-up chair grid's presenter: the room's chairs, their players and the chair menu, as in
 * the normal room.
 */
public final class GangUpChairsPresenter extends RoomChairsPresenter {
}
