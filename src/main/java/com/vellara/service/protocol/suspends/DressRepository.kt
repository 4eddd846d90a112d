package com.vellara.service.protocol.suspends

import app.proto.money.DressConfig
import app.proto.money.MyDressReq

/**
 * The dress configuration of the decorate page (assets.AssetsExtObj MyDress).
 */
object DressRepository {
    suspend fun fetchDressConfig(tag: Any? = null): ResultBean<DressConfig> =
            rpc(tag, "assets.AssetsExtObj", "MyDress", MyDressReq(), DressConfig())
}
