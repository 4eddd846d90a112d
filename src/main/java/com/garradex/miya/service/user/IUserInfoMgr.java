/*
 * Looks up a user's PlayerInfo proto by numeric uid.
 */
package com.garradex.miya.service.user;

import app.proto.CommonProtos;

public interface IUserInfoMgr {

    CommonProtos.PlayerInfo getUserInfo(long uid);

}
