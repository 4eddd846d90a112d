/*
 * Charge and assets calls: one opens the my-money page, and the rest suspend and return their
 * reply wrapped in a ResultBean.
 */
package com.garradex.miya.service.charge

import com.vellara.service.protocol.suspends.ResultBean
import app.proto.PushProto
import proto.api.AssetsProto
import proto.message.ConfigProto

interface IChargeService {
    fun toMyMoneyPage()

    suspend fun getChargeHistory(type: Int): ResultBean<PushProto.GetChargeHistoryResponse>

    suspend fun getMyAssets(): ResultBean<AssetsProto.InfoResult>

    suspend fun getChargeList(type: Int): ResultBean<ConfigProto.ChargeListReq>
}
