package com.vellara.app.room.home.operation.rankmic;

import com.vellara.app.room.common.RoomBaseView;

/**
 * Empty; the dialog's sitChair call uses what it inherits.
 */
public final class RankMicPresenter extends RoomBaseView<Object> {
}
