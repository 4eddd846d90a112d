package com.vellara.app.room.home.chairstate;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

/**
 * Base for chair-area states sharing one presenter. Visibility arguments are Android View values:
 * 0 is VISIBLE, 8 is GONE.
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
        getPresenter().setMicPlaceHolderVisibility(0);
        getPresenter().setMikeIconVisibility(0);
        getPresenter().setEmojiVisibility2(true);
        // Ban-speak is checked first, so a banned master gets the off background even when
        // speaking is on.
        if (getPresenter().isMasterBanSpeak()) {
            getPresenter().setMikeIconBg(false);
        } else if (getPresenter().isMasterSpeakOn()) {
            getPresenter().setMikeIconBg(true);
        } else {
            getPresenter().setMikeIconBg(false);
        }
    }

    public void hideLayout() {
        getPresenter().setMicPlaceHolderVisibility(8);
        getPresenter().setMikeIconVisibility(8);
        getPresenter().setEmojiVisibility2(false);
    }
}
