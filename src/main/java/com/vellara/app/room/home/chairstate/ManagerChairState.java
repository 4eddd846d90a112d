package com.vellara.app.room.home.chairstate;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

/**
 * State for admins and room owners. The rank text shows the queue size, so a ranking size of 3
 * displays "3".
 */
public final class ManagerChairState extends ChairState {

    public ManagerChairState(RoomOperationViewPresenter presenter) {
        super(presenter);
    }

    @Override
    public void refreshOnChair() {
        // Seated or not, this refresh keeps the operation icon visible; only the mic layout
        // differs.
        if (getPresenter().isOnChair()) {
            showOccupiedLayout();
            if (getPresenter().getRankingSize() > 0) {
                getPresenter().setOperationIconVisibility(0);
                getPresenter().setRankTextVisibility(0);
                getPresenter().setOperationText(String.valueOf(getPresenter().getRankingSize()));
                return;
            }
            getPresenter().setOperationIconVisibility(0);
            getPresenter().setRankTextVisibility(8);
            return;
        }
        hideLayout();
        getPresenter().setOperationIconVisibility(0);
        if (getPresenter().getRankingSize() > 0) {
            getPresenter().setRankTextVisibility(0);
            getPresenter().setOperationText(String.valueOf(getPresenter().getRankingSize()));
            return;
        }
        getPresenter().setRankTextVisibility(8);
    }


    @Override
    public void refreshOffChair() {
        if (getPresenter().getRankingSize() > 0) {
            getPresenter().setOperationIconVisibility(0);
            getPresenter().setRankTextVisibility(0);
            getPresenter().setOperationText(String.valueOf(getPresenter().getRankingSize()));
        } else {
            getPresenter().setRankTextVisibility(8);
            // With an empty queue the icon hides, unless the user is off chair and a rank chair is
            // needed.
            if (getPresenter().isOnChair() || !getPresenter().isNeedRankChair()) {
                getPresenter().setOperationIconVisibility(8);
            } else {
                getPresenter().setOperationIconVisibility(0);
            }
        }
        if (getPresenter().isOnChair()) {
            showOccupiedLayout();
        } else {
            hideLayout();
        }
    }
}
