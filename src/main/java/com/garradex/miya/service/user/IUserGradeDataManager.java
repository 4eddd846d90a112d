/*
 * Returns level-up popup text for charm or wealth levels, downloads config resources, and takes a
 * hall-data-loaded callback.
 */
package com.garradex.miya.service.user;

import ures.proto.UresProto;

public interface IUserGradeDataManager {

    String getCharmLevelUpPopup(long level);

    String getWealthLevelUpPopup(long level);

    void downloadConfigResource(int type, UresProto.ResourceInfo[] resources);

    void onHallModeDataLoadComplete();
}
