/*
 * Screen callbacks driven by RoomHomePresenter: dialogs, order requirement text, egg visibility,
 * on/off status, pattern refresh and entry success, each called only after a null check on the
 * view.
 */
package com.vellara.app.room.home;

public abstract interface RoomHomeView {

    public abstract void showUserListDialog(int chairId);

    public abstract void showForcedOnMicDialog(int chairId, long playerId);

    public abstract void showOrderRequirement(java.lang.String requirement);

    public abstract void hideEgg();

    public abstract void showEgg();

    public abstract void setOnOffStatus(boolean onOffStatus);

    public abstract void refreshRoomPattern();

    public abstract void onMasterChairChanged();

    public abstract void showNoOrder();

    public abstract void onEnterRoomSuccess();
}
