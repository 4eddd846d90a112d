/*
 * Declares room theme requests: listing, using and buying themes by id, loading decoration
 * configs, and exposing their manager.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.room.roomdecorateconfig.IRoomDecorateConfigManager;

public interface IRoomThemeCtrl {

    void getAllRoomTheme();

    void requestAllDecorateConfig();

    IRoomDecorateConfigManager getRoomDecorateConfigManager();

    void useRoomTheme(long themeId);

    void buyRoomTheme(long themeId, long goodsId, int buyType);

}
