package com.vellara.service.protocol.suspends

import proto.api.AssetsProto
import app.proto.money.GetMoneyReq

/**
 * The player's assets for the charge page (assets.AssetsExtObj GetMoney).
 */
object AssetSuspends {
    suspend fun getMyAssets(tag: Any? = null): ResultBean<AssetsProto.InfoResult> =
            rpc(tag, "assets.AssetsExtObj", "GetMoney", GetMoneyReq(), AssetsProto.InfoResult())
}
