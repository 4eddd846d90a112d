/*
 * Starts a money query and exposes the last cached money snapshot.
 */
package com.garradex.miya.service.assets;

import app.proto.MoneyProto;

public interface IAssetsService {

    void queryAssetsMoney();

    MoneyProto.MoneyChangePush getAssetsMoney();
}
