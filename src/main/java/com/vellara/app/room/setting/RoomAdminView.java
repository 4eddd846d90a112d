package com.vellara.app.room.setting;

import app.proto.ChairMessages;

/**
 * The room's admin list screen.
 */
public interface RoomAdminView {
    void showAdmins(ChairMessages.RoomAdminInformationRsp info);
}
