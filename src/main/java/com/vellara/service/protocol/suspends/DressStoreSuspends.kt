package com.vellara.service.protocol.suspends

import app.proto.StoreProto

/**
 * The dresses of one type in the mall (store.StoreExtObj DressStoreDetails).
 */
object DressStoreSuspends {
    suspend fun getDressStore(dressType: Int, tag: Any? = null): ResultBean<StoreProto.DressStoreDetailsRsp> {
        val req = StoreProto.DressStoreDetailsReq()
        req.dressId = dressType
        return rpc(tag, "store.StoreExtObj", "DressStoreDetails", req, StoreProto.DressStoreDetailsRsp())
    }
}
