/*
 * Asks the gift service for a player's gray gift wall, then passes the list from the matching
 * main-thread event to the attached view.
 */
package com.vellara.app.user.ui.mewo.zone.gift;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrayGiftWallPresenter extends BasePresenter<GrayGiftWallView> {

    public void requestGrayGiftWall(long playerId) {
        ServiceLocator.getService(IGiftService.class).getGrayGiftWall(playerId);
    }

    /**
     * Events with a null list, or that arrive while no view is attached, are dropped without any
     * notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGrayGift(IGiftEvent.GetGrayGiftWallEvent event) {
        if (event.getGiftWallList() != null) {
            if (getView() != null) {
                getView().showGiftWall(event.getGiftWallList());
            }
        }
    }

}
