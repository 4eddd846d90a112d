/*
 * Suspends through rpc on one GetMoney call and hands back the raw ResultBean instead of a
 * ProtocolResult.
 */
package com.vellara.service.protocol.suspends

import app.proto.MoneyProto
import app.proto.money.GetMoneyReq

/**
 * The player's balance (assets.AssetsExtObj GetMoney).
 */
object MoneySuspend {
    suspend fun getMoneyInfo(tag: Any? = null): ResultBean<MoneyProto.MoneyInfo> =
            rpc(tag, "assets.AssetsExtObj", "GetMoney", GetMoneyReq(), MoneyProto.MoneyInfo())
}
