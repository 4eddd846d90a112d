package com.vellara.app.esport.view;

import com.vellara.app.room.home.chair.userchair.RoomChairsPresenter;

/**
 * The e-sport chair row's presenter: the room's chairs, their players and the chair menu, as in
 * the normal room.
 */
public final class ESportChairsPresenter extends RoomChairsPresenter {
}
