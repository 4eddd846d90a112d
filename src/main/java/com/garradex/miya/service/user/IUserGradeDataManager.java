package com.garradex.miya.service.user;

import proto.message.ConfigProto;

public interface IUserGradeDataManager {

    /**
     * Popup texts are looked up by a level passed as a long.
     */
    String getCharmLevelUpPopup(long level);

    String getWealthLevelUpPopup(long level);

    void downloadConfigResource(int type, ConfigProto.ConfigResource[] resources);

    void onHallModeDataLoadComplete();
}
