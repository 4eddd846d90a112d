/*
 * Chair-area layout for admins and the owner: the operation icon, the rank count text and the mic
 * layout follow the caller's seat and the size of the ranking queue.
 */
package com.vellara.app.room.home.chairstate;

import android.view.View;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

public final class ManagerChairState extends ChairState {

    public ManagerChairState(RoomOperationViewPresenter presenter) {
        super(presenter);
    }

    @Override
    public void refreshOnChair() {
        // In refreshOnChair the operation icon is shown in every case; only the rank text and the
        // mic layout depend on seat and queue. Example: seated with 3 in the queue shows the
        // occupied layout and the text 3.
        if (getPresenter().isOnChair()) {
            showOccupiedLayout();
            if (getPresenter().getRankingSize() > 0) {
                getPresenter().setOperationIconVisibility(View.VISIBLE);
                getPresenter().setRankTextVisibility(View.VISIBLE);
                getPresenter().setOperationText(String.valueOf(getPresenter().getRankingSize()));
                return;
            }
            getPresenter().setOperationIconVisibility(View.VISIBLE);
            getPresenter().setRankTextVisibility(View.GONE);
            return;
        }
        hideLayout();
        getPresenter().setOperationIconVisibility(View.VISIBLE);
        if (getPresenter().getRankingSize() > 0) {
            getPresenter().setRankTextVisibility(View.VISIBLE);
            getPresenter().setOperationText(String.valueOf(getPresenter().getRankingSize()));
            return;
        }
        getPresenter().setRankTextVisibility(View.GONE);
    }


    @Override
    public void refreshOffChair() {
        // With a non-empty queue, the icon and the count are shown. With an empty queue, the icon
        // appears only for an unseated caller when rank seating is needed.
        if (getPresenter().getRankingSize() > 0) {
            getPresenter().setOperationIconVisibility(View.VISIBLE);
            getPresenter().setRankTextVisibility(View.VISIBLE);
            getPresenter().setOperationText(String.valueOf(getPresenter().getRankingSize()));
        } else {
            getPresenter().setRankTextVisibility(View.GONE);
            if (getPresenter().isOnChair() || !getPresenter().isNeedRankChair()) {
                getPresenter().setOperationIconVisibility(View.GONE);
            } else {
                getPresenter().setOperationIconVisibility(View.VISIBLE);
            }
        }
        // The mic layout is set after the queue display in both cases.
        if (getPresenter().isOnChair()) {
            showOccupiedLayout();
        } else {
            hideLayout();
        }
    }
}
