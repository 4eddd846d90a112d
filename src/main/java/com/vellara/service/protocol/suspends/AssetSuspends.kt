package com.vellara.service.protocol.suspends

import app.proto.AssetProto
import app.proto.money.GetMoneyReq

/**
 * The player's assets for the charge page (assets.AssetsExtObj GetMoney).
 */
object AssetSuspends {
    suspend fun getMyAssets(tag: Any? = null): ResultBean<AssetProto.MyAssets> =
            rpc(tag, "assets.AssetsExtObj", "GetMoney", GetMoneyReq(), AssetProto.MyAssets())
}
