/*
 * Chair-area layout for rank mode: the mic placeholder and mic icon stay visible in both refreshes
 * whatever the seat, and the rank text follows the queue. Neither method consults the caller's
 * seat or the master speak ban.
 */
package com.vellara.app.room.home.chairstate;

import android.view.View;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

public final class RankChairState extends ChairState {

    public RankChairState(RoomOperationViewPresenter presenter) {
        super(presenter);
    }

    @Override
    public void refreshOnChair() {
        // Rank text shows when the queue is non-empty or rank mic is forbidden; the mic background
        // follows isMasterSpeakOn alone.
        if (getPresenter().getRankingSize() > 0 || getPresenter().isForbidRankMic()) {
            getPresenter().setRankTextVisibility(View.VISIBLE);
        } else {
            getPresenter().setRankTextVisibility(View.GONE);
        }
        getPresenter().setMicPlaceHolderVisibility(View.VISIBLE);
        getPresenter().setMikeIconVisibility(View.VISIBLE);
        if (getPresenter().isMasterSpeakOn()) {
            getPresenter().setMikeIconBg(true);
        } else {
            getPresenter().setMikeIconBg(false);
        }
    }

    @Override
    public void refreshOffChair() {
        // The off-chair refresh adds isNeedRankChair as a further condition for the rank text;
        // without it the text is hidden.
        if (getPresenter().isNeedRankChair()) {
            if (getPresenter().getRankingSize() > 0 || getPresenter().isForbidRankMic()) {
                getPresenter().setRankTextVisibility(View.VISIBLE);
            } else {
                getPresenter().setRankTextVisibility(View.GONE);
            }
        } else {
            getPresenter().setRankTextVisibility(View.GONE);
        }
        getPresenter().setMicPlaceHolderVisibility(View.VISIBLE);
        getPresenter().setMikeIconVisibility(View.VISIBLE);
        if (getPresenter().isMasterSpeakOn()) {
            getPresenter().setMikeIconBg(true);
        } else {
            getPresenter().setMikeIconBg(false);
        }
    }
}
