/*
 * Chair-area states each decide the mic placeholder, the mic icon, the emoji entry and the rank
 * text shown for the caller, all through the presenter passed to the constructor.
 * showOccupiedLayout and hideLayout are the shared on-seat and off-seat layouts that subclasses
 * call from their refresh methods.
 */
package com.vellara.app.room.home.chairstate;

import android.view.View;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

/**
 * Base for chair-area states sharing one presenter.
 */
public abstract class ChairState {

    private final RoomOperationViewPresenter presenter;

    public ChairState(RoomOperationViewPresenter roomOperationViewPresenter) {
        this.presenter = roomOperationViewPresenter;
    }

    public final RoomOperationViewPresenter getPresenter() {
        return this.presenter;
    }

    public abstract void refreshOffChair();

    public abstract void refreshOnChair();

    public void showOccupiedLayout() {
        getPresenter().setMicPlaceHolderVisibility(View.VISIBLE);
        getPresenter().setMikeIconVisibility(View.VISIBLE);
        getPresenter().setEmojiVisibility2(true);
        // The mic background is active only when the master is not banned from speaking and speak
        // is on; a ban wins over speak-on.
        if (getPresenter().isMasterBanSpeak()) {
            getPresenter().setMikeIconBg(false);
        } else if (getPresenter().isMasterSpeakOn()) {
            getPresenter().setMikeIconBg(true);
        } else {
            getPresenter().setMikeIconBg(false);
        }
    }

    /**
     * Hides the same three elements showOccupiedLayout shows; the rank text and the operation icon
     * are left to the caller.
     */
    public void hideLayout() {
        getPresenter().setMicPlaceHolderVisibility(View.GONE);
        getPresenter().setMikeIconVisibility(View.GONE);
        getPresenter().setEmojiVisibility2(false);
    }
}
