/*
 * Callback that receives one ChairNickInfo on success; it declares no failure method.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages;

public interface IGetScenePlayerCallBack {

    void onSuccess(ChairMessages.ChairNickInfo chairNickInfo);
}
