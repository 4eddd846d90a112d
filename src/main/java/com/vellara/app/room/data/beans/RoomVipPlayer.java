/*
 * Pairs a ChairNickInfo with a VipCardInfo; both are null until set.
 */
package com.vellara.app.room.data.beans;

import app.proto.ChairMessages.ChairNickInfo;
import app.proto.ChairMessages.VipCardInfo;

public class RoomVipPlayer {
    /**
     * The fields have package access, so classes in this package may read and write them without
     * the accessors.
     */
    ChairNickInfo mScenePlayer;
    VipCardInfo mUserVipInfo;

    public ChairNickInfo getScenePlayer() {
        return mScenePlayer;
    }

    public void setScenePlayer(ChairNickInfo scenePlayer) {
        mScenePlayer = scenePlayer;
    }

    public VipCardInfo getUserVipInfo() {
        return mUserVipInfo;
    }

    public void setUserVipInfo(VipCardInfo userVipInfo) {
        mUserVipInfo = userVipInfo;
    }
}
