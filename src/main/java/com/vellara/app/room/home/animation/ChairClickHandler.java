/*
 * Turns a tap on a seat into one presenter action or bus event, checking the seat data and login
 * first, then the occupant, the seat state and the caller's role. On an occupied seat, the
 * occupant, an admin or the owner edits it. Anyone else posts an EnterTarget event for the
 * occupant and triggers a report call. A seat with state 1 and an empty seat with any other state
 * each branch further on role, rank mode and whether the caller is already seated. The method
 * keeps no state of its own and returns nothing.
 */
package com.vellara.app.room.home.animation;

import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.ui.ToastUtil;

import app.proto.ChairMessages;

public final class ChairClickHandler extends DefaultPattern {

    @Override
    public void onChairClick(RoomChairViewPresent presenter, int index) {
        // Missing seat data or chair info ends the tap with no effect.
        final ChairBean userEntryBean = presenter.getChairInfo(index);
        if (userEntryBean == null || userEntryBean.getChair() == null) {
            return;
        }

        // Login is checked before any branch, so a logged-out user tapping any seat, even an
        // occupied one, is sent to login.
        if (!presenter.isLogin()) {
            presenter.goLogin();
            return;
        }

        ChairMessages.ChairNickInfo player = userEntryBean.getChair().player;
        if (player != null) {
            // The occupant themself, an admin or the owner edit the seat through updateChairValue
            // with the occupant id; anyone else gets the EnterTarget event plus the report call.
            if (presenter.isMe(player.id) || presenter.isMeAdmin() || presenter.isMeRoomOwner()) {
                presenter.updateChairValue(index, player.id);
            } else {
                EventBus.post(new RoomEntryModels.EnterTarget(player));
                Report.INSTANCE.ShowHalfGiftPageFromMic();
            }
        } else if (userEntryBean.getChair().state == 1) {
            // A caller who is neither admin nor owner gets the rank dialog in rank mode, a toast
            // when only ranking is allowed, and nothing otherwise.
            if (!presenter.isMeAdmin() && !presenter.isMeRoomOwner()) {
                if (presenter.isRoomChairRankMode()) {
                    EventBus.post(new RoomEvent.ShowRankChairDialogEvent(index));
                } else if (presenter.isOnlyRank()) {
                    ToastUtil.show("房管已禁止排麦");
                }
            } else {
                // Managers pass true, whether micState is 0, the seat index, and 1 if they are
                // seated themselves, else 0.
                presenter.updateChairState(true,
                        userEntryBean.getChair().micState == 0,
                        index,
                        presenter.isOnChair() ? 1 : 0);
            }
        } else {
            // On an empty seat only the owner changes its state; an admin who is not owner falls
            // through to the same seat-0 toast and sitting rules as members.
            if (presenter.isMeRoomOwner()) {
                // The micState expression equals micState == 0; the first argument is false here,
                // where the state-1 branch passes true.
                presenter.updateChairState(false,
                        userEntryBean.getChair().micState != 0 ? false : true,
                        index,
                        presenter.isOnChair() ? 1 : 0);
            } else if (index == 0) {
                ToastUtil.show("本座位只有主播能上麦");
            } else {
                // Seat 1 and up: rank mode opens the rank dialog for this seat, a seated caller
                // goes through sitOrMoveToChair, and an unseated one sits with their own user id.
                if (presenter.isRoomChairRankMode()) {
                    EventBus.post(new RoomEvent.ShowRankChairDialogEvent(index));
                } else if (presenter.isOnChair()) {
                    presenter.sitOrMoveToChair(index);
                } else {
                    presenter.sitChair(index, presenter.getMyUserId());
                }
            }
        }
    }
}
