package com.vellara.app.room.service;

import com.vellara.app.room.RoomSeatsCallback;
import com.vellara.app.room.entry.PkPluginService;

/**
 * The room module service (RoomModuleService) as the PK plugins see it: the chair PK manager and
 * the share-zero-chair PK service of the current room.
 */
public interface IRoomModuleService {
    RoomSeatsCallback getChairPkMgr();

    PkPluginService getPkPluginService();

    void jumpRoom(long roomId);
}
