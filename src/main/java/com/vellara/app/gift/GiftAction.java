package com.vellara.app.gift;

import com.garradex.miya.service.gift.IGiftAction;
import com.garradex.miya.service.room.IRoomService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.EventBus;
import com.vellara.app.room.entry.RoomEntryModels;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Carries out the gift module's actions: a chat line a gift produced goes to the room; the gift
 * panel asked for a user (a visiting card's 送礼) opens in the room for that user.
 */
public final class GiftAction {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChat(IGiftAction.SendChatAction action) {
        if (action.getMessage() != null) {
            ServiceLocator2.get(IRoomService.class).getRoomBasicMgr().getTalkCtrl().sendChat(action.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowGiftView(IGiftAction.ShowGiftViewAction action) {
        EventBus.post(new RoomEntryModels.EnterTarget(action.getUserBean()));
    }
}
