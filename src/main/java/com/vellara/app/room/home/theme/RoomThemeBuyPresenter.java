/*
 * Passes a purchase request (theme id, goods item id and quantity) to the room theme controller
 * from the service locator; it returns nothing, and RoomThemePresenter handles the result as a
 * BuyRoomThemeEvent.
 */
package com.vellara.app.room.home.theme;

import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

public final class RoomThemeBuyPresenter extends BasePresenter<Object> {

    public final void buyTheme(long themeId, long itemId, int num) {
        IRoomService service = ServiceLocator.get(IRoomService.class);
        IRoomBasicMgr roomBasicMgr = service.getRoomBasicMgr();
        roomBasicMgr.getRoomThemeCtrl().buyRoomTheme(themeId, itemId, num);
    }
}
