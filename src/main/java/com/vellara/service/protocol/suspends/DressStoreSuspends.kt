package com.vellara.service.protocol.suspends

import app.proto.StoreProto
import proto.model.EffectInfo

/**
 * The dresses of one type in the mall (store.StoreExtObj DressStoreDetails).
 */
object DressStoreSuspends {
    suspend fun getDressStore(dressType: Int, tag: Any? = null): ResultBean<EffectInfo.Response> {
        val req = StoreProto.DressStoreDetailsReq()
        req.dressId = dressType
        return rpc(tag, "store.StoreExtObj", "DressStoreDetails", req, EffectInfo.Response())
    }
}
