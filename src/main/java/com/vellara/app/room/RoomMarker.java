package com.vellara.app.room;

import proto.cake.CakeRewardData;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's cake (rocket) rain: its progress and levels, the downloaded award art, and drawing or
 * closing an award (CakeManager).
 */
public interface RoomMarker {
    CakeRewardData.CakeProgressData getRocketInfo();

    List<CakeRewardData.CakeRewardLevel> getRocketConfigList();

    CakeRewardData.CakeRewardLevel getCurrentRocketConfig();

    void requestRocketConfigInfo();

    void requestRocketInfo();

    ArrayList<String> getPendantUnzipPaths();

    ArrayList<String> getLottieUnzipPaths();

    void drawRocketAward(long rocketId, long level);

    void closeDropAwardUI(long rocketId, long level);

    void clearRocketInfo();
}
