/*
 * Wraps IRoomService calls for the intimate background screen. It reads the room session's
 * intimate images and current background id, switches to an image by friend id and image id, and
 * resets the background. A reset targets the player in the chair at index 1 and sends image id 0
 * for them.
 */
package com.vellara.app.room.setting.intimatebg;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.ChairMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntimateBgPresenter extends BasePresenter<Object> {

    /**
     * Handles the room-image failure event by showing the event's message as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRoomImageSuccess(RoomEvent.OnRoomImagesFail event) {
        ToastUtil.show(event.getMessage());
    }

    public void changeRoomImage(ChairMessages.IntimateRoomImage info) {
        IRoomService roomService = SC.get(IRoomService.class);
        roomService.getRoomBasicMgr().getSettingCtrl().changeRoomImages(info.friendId, info.imageId);
    }

    public List<ChairMessages.IntimateRoomImage> getIntimateRoomImages() {
        IRoomService roomService = SC.get(IRoomService.class);
        return roomService.getRoomSession().getSettingInfo().getAllIntimateRoomImages();
    }

    public void resetRoomImage() {
        ChairBean chairBean = getSecondChair();
        if (chairBean == null) {
            return;
        }
        ChairMessages.ChairInfo chairInfo = chairBean.getChair();
        if (chairInfo != null) {
            // An empty chair or a player id of 0 or below sends no request.
            if (chairInfo.player != null && chairInfo.player.id > 0) {
                IRoomService roomService = SC.get(IRoomService.class);
                roomService.getRoomBasicMgr().getSettingCtrl().changeRoomImages(chairInfo.player.id, 0L);
            }
        }
    }

    /**
     * Returns the chair at index 1, or null when the room has fewer than two chairs.
     */
    public ChairBean getSecondChair() {
        IRoomService roomService = SC.get(IRoomService.class);

        List<ChairBean> chairBeans = roomService.getRoomSession().getChairsInfo().getChairBeans();
        if (chairBeans.size() > 1) {
            return chairBeans.get(1);
        }
        return null;
    }

    public long getBgImageId2() {
        IRoomService roomService = SC.get(IRoomService.class);
        return roomService.getRoomSession().getRoomBaseInfo().getBgImageId();
    }
}
