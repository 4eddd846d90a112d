package com.vellara.app.room.home.chair.userchair;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.data.EmojiConfigData;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;

/**
 * Presenter of the room's chair grid: taps go to the room pattern's chair rules, admin menu picks
 * to the chair controller, and emoji on a seat back to the grid.
 */
public class RoomChairsPresenter extends RoomChairViewPresent {

    public void onChairClick(int position) {
        if (mRoomViewPatternStrategy != null) {
            mRoomViewPatternStrategy.onChairClick(this, position);
        }
    }

    public void startMate(int position) {
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getMateCtrl().startMateChoice();
    }

    /**
     * Opens or bans the mic of the player on the seat; an empty seat has no mic to switch.
     */
    public void setChairMicOpen(int position, boolean open) {
        ChairBean chair = getChairInfo(position);
        if (chair != null && chair.getChair() != null && chair.getChair().player != null) {
            ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getChairCtrl()
                    .muteChair(!open, chair.getChair().player.id);
        }
    }

    /**
     * Mate choice: picks the player as this user's choice.
     */
    public void selectUser(long playerId) {
        ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getMateCtrl().mateChoiceChair(playerId);
    }
}
