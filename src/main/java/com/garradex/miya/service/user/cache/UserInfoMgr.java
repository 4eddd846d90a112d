/*
 * Answers user-info lookups by passing each id straight to a PlayerInfoCtrl that this manager
 * creates and owns, and returns whatever PlayerInfo that controller yields.
 */
package com.garradex.miya.service.user.cache;

import com.garradex.miya.service.user.IUserInfoMgr;
import com.garradex.miya.service.user.basicmgr.PlayerInfoCtrl;

import app.proto.CommonProtos;

/**
 * @Description 用户信息管理类
 */

public final class UserInfoMgr implements IUserInfoMgr {

    private final PlayerInfoCtrl playerInfoCtrl = new PlayerInfoCtrl();

    @Override
    public CommonProtos.PlayerInfo getUserInfo(long id) {
        return playerInfoCtrl.getPlayerInfo(id);
    }
}
