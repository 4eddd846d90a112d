/*
 * Lists what the presenter needs from its view: the open state, the rocket panel, the config, and
 * how to show pushes and award info.
 */
package com.vellara.app.room.plugin.cake;

import proto.cake.CakeRewardData;

public interface CakeRainView {

    void setIsOpen(boolean isOpen);

    void hideRocketPanel();

    void refreshRocketConfig();

    void showCakeRainList();

    void showRocketDrop(CakeRewardData.RocketDropAwardPush rocketDropAwardPush);

    void showRocketInfos(CakeRewardData.RocketAwardInfo[] rocketAwardInfoArr);
}
