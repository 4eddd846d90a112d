/*
 * Gives each bound chair the admin style, and sets the operation bar's mic placeholder, mic icon
 * and rank text from the current user's role and seat. The mic icon shows only when the user is
 * room owner or admin and is on a chair. onBind hides the players grid and the dating views. Chair
 * clicks, reset and clearChairView do nothing.
 */
package com.vellara.app.room.home.animation;

import android.view.View;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;
import com.vellara.app.room.home.chair.userchair.RoomCommonEffectView;
import com.vellara.app.room.home.operation.RoomOperationViewPresenter;

public class AdminPattern extends ChairViewBase {

    @Override
    public void bindChair(RoomCommonEffectView chairItemView, ChairBean item, int position) {
        chairItemView.showAdminStyle();
    }

    @Override
    public void updateChairState(RoomOperationViewPresenter presenter) {
        // All three branches set the placeholder to VISIBLE and the rank text to GONE. Only the
        // mic icon's visibility and background differ between them.
        if (presenter.isMeRoomOwner() || presenter.isMeAdmin()) {
            if (presenter.isOnChair()) {
                presenter.setMicPlaceHolderVisibility(View.VISIBLE);
                presenter.setMikeIconVisibility(View.VISIBLE);
                presenter.setRankTextVisibility(View.GONE);
                // The ban check comes first, so a set ban keeps the icon background off even when
                // isMasterSpeakOn would return true.
                if (presenter.isMasterBanSpeak()) {
                    presenter.setMikeIconBg(false);
                } else {
                    if (presenter.isMasterSpeakOn()) {
                        //正在说话，开启麦克风
                        presenter.setMikeIconBg(true);
                    } else {
                        //没有说话，关闭麦克风
                        presenter.setMikeIconBg(false);
                    }
                }
            } else {
                presenter.setMicPlaceHolderVisibility(View.VISIBLE);
                presenter.setMikeIconVisibility(View.GONE);
                presenter.setRankTextVisibility(View.GONE);
            }
        } else {
            presenter.setMicPlaceHolderVisibility(View.VISIBLE);
            presenter.setMikeIconVisibility(View.GONE);
            presenter.setRankTextVisibility(View.GONE);
        }
    }

    @Override
    public void onChairClick(RoomChairViewPresent chairViewPresent, int position) {

    }

    @Override
    public void onBind(RoomChairViewPresent roomChairViewPresent) {
        // onBind hides the players grid here, unlike the patterns that call showGvPlayers.
        roomChairViewPresent.setGvPlayersVisible(false);
        roomChairViewPresent.hideDatingViews();
    }

    @Override
    public void reset() {

    }

    @Override
    public void clearChairView(RoomChairViewPresent roomChairViewPresent) {

    }
}
