/*
 * Chair-area layout for ordinary members: shows the operation icon and the caller's own 1-based
 * place in the rank queue rather than the queue size.
 */
package com.vellara.app.room.home.chairstate;

import android.view.View;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

public final class MemberChairState extends ChairState {

    public MemberChairState(RoomOperationViewPresenter presenter) {
        super(presenter);
    }

    @Override
    public void refreshOnChair() {
        getPresenter().setOperationIconVisibility(View.VISIBLE);
        // A seated member sees the occupied layout and no rank text. Otherwise the text shows
        // getSelfRankIndex() + 1, so index 0 reads 1, and -1 hides the text.
        if (getPresenter().isOnChair()) {
            showOccupiedLayout();
            getPresenter().setRankTextVisibility(View.GONE);
            return;
        }
        if (getPresenter().getSelfRankIndex() > -1) {
            getPresenter().setRankTextVisibility(View.VISIBLE);
            getPresenter().setOperationText(String.valueOf(getPresenter().getSelfRankIndex() + 1));
        } else {
            getPresenter().setRankTextVisibility(View.GONE);
        }
        hideLayout();
    }

    @Override
    public void refreshOffChair() {
        // A seated member returns right after the occupied layout, leaving the icon and the rank
        // text as they were.
        if (getPresenter().isOnChair()) {
            showOccupiedLayout();
            return;
        }
        hideLayout();
        // Unseated members see the icon only when rank seating is needed; otherwise it is hidden.
        if (getPresenter().isNeedRankChair()) {
            getPresenter().setOperationIconVisibility(View.VISIBLE);
            if (getPresenter().getSelfRankIndex() > -1) {
                getPresenter().setRankTextVisibility(View.VISIBLE);
                getPresenter().setOperationText(String.valueOf(getPresenter().getSelfRankIndex() + 1));
                return;
            }
            getPresenter().setRankTextVisibility(View.GONE);
            return;
        }
        getPresenter().setOperationIconVisibility(View.GONE);
    }
}
