package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.AssetsExtSuspend
import app.proto.money.MyDressDetailsReq
import proto.user.dress.DecorateResponse

/**
 * The decorate pages' calls on assets.AssetsExtObj: the player's decorations of one type, and
 * switching an effect on or off.
 */
object ProtocolRequester {
    suspend fun queryDecorate(dressType: Int, tag: Any? = null): ResultBean<DecorateResponse> {
        val req = MyDressDetailsReq()
        req.dressId = dressType
        return rpc(tag, "assets.AssetsExtObj", "MyDressDetails", req, DecorateResponse())
    }

    suspend fun setEffectUsing(effectId: Int, using: Boolean, tag: Any? = null) = AssetsExtSuspend.useEffect(effectId, using, tag).toProtocol()

    suspend fun changeEffectUsing(effectId: Int, using: Boolean, tag: Any? = null) = setEffectUsing(effectId, using, tag)
}
