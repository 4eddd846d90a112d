/*
 * Binds each chair's data into its view and shows the players grid. A chair tap becomes one
 * action, chosen by login state, whether the seat holds a player, the seat's status value and the
 * user's admin or owner role. The state-update and background overrides only add null checks
 * before delegating to ChairViewBase. Every override first runs Kotlin Intrinsics checks, which
 * throw when a parameter is null.
 */
package com.vellara.app.room.home.animation;

import android.widget.ImageView;

import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.RoomPresenter;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;
import com.vellara.app.room.home.chair.userchair.RoomCommonEffectView;
import com.vellara.app.room.home.operation.RoomOperationViewPresenter;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.ToastUtil;
import com.tencent.qgame.animplayer.AnimView;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;

/**
 * Chair pattern used for every room mode without a dedicated one.
 **/
public class DefaultPattern extends ChairViewBase {

    @Override
    public void updateChairState(RoomOperationViewPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        super.updateChairState(presenter);
    }

    @Override
    public void bindChair(RoomCommonEffectView chairItemView, ChairBean item, int position) {
        Intrinsics.checkParameterIsNotNull(chairItemView, "chairItemView");
        Intrinsics.checkParameterIsNotNull(item, "item");
        chairItemView.setChairData(item, position);
    }

    @Override
    public void onBind(RoomChairViewPresent roomChairViewPresent) {
        Intrinsics.checkParameterIsNotNull(roomChairViewPresent, "roomChairViewPresent");
        roomChairViewPresent.showGvPlayers();
        roomChairViewPresent.hideDatingViews();
    }

    @Override
    public void onChairClick(RoomChairViewPresent presenter, int position) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // A missing ChairBean or an empty chair record ends the click silently, before the login
        // check runs.
        ChairBean chairBean = presenter.getChairInfo(position);
        if (chairBean == null || chairBean.getChair() == null) {
            return;
        }
        // A guest is sent to login and nothing else happens, so all later branches assume a
        // logged-in user.
        if (!presenter.isLogin()) {
            presenter.goLogin();
            return;
        }

        ChairMessages.ChairNickInfo roomPlayer = chairBean.getChair().player;
        if (roomPlayer != null) {
            // On an occupied seat, the player themself, an admin or the owner gets
            // updateChairValue for that player's id. Anyone else posts EnterTarget on the EventBus
            // and reports the half gift page opened from the mic.
            if (presenter.isMe(roomPlayer.id) || presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                presenter.updateChairValue(position, roomPlayer.id);
            } else {
                EventBus.post(new RoomEntryModels.EnterTarget(roomPlayer));
                Report.INSTANCE.ShowHalfGiftPageFromMic();
            }

        } else {
            // For an empty seat, the branch depends on whether status equals 1. In both branches
            // admin or owner goes to updateChairState: the first argument is true here and false
            // below, the second is true when micState is 0, and the last is 1 if the user already
            // sits on a chair, else 0.
            if (chairBean.getChair().status == 1) {
                if (presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                    presenter.updateChairState(true, chairBean.getChair().micState == 0, position, presenter.isOnChair() ? 1 : 0);
                } else if (presenter.isRoomChairRankMode()) {
                    EventBus.post(new RoomEvent.ShowRankChairDialogEvent(position));
                } else if (presenter.isOnlyRank()) {
                    ToastUtil.show("房管已禁止排麦");
                }
            } else {
                // Order matters for non-admins. Seat 0 is refused with a toast before rank mode is
                // checked, so the rank dialog never opens for seat 0. Without rank mode, a seated
                // user moves through sitOrMoveToChair and an unseated one sits with their own user
                // id.
                if (presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                    presenter.updateChairState(false, chairBean.getChair().micState == 0, position, presenter.isOnChair() ? 1 : 0);
                } else if (position == 0) {
                    ToastUtil.show("您不是管理员，不能上此麦");
                } else if (presenter.isRoomChairRankMode()) {
                     EventBus.post(new RoomEvent.ShowRankChairDialogEvent(position));
                } else if (presenter.isOnChair()) {
                    /*用户在麦上,  - > 移动座位*/
                    presenter.sitOrMoveToChair(position);
                } else {
                    /*用户不在麦上, - >上麦*/
                    presenter.sitChair(position, presenter.getMyUserId());
                }
            }
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void bindRoomBackground(ImageView roomBgView, AnimView roomMp4BgView, RoomPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(roomBgView, "roomBgView");
        Intrinsics.checkParameterIsNotNull(roomMp4BgView, "roomMp4BgView");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // Background loading is entirely ChairViewBase's; this override only checks that the three
        // arguments are non-null.
        super.bindRoomBackground(roomBgView, roomMp4BgView, presenter);
    }
}
