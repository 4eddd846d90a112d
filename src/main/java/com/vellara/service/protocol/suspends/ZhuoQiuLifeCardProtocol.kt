package com.vellara.service.protocol.suspends

import app.proto.ZhuoqiuProto
import pb.nano.game.GamePlayerInfoReq

/**
 * The billiards life card of a player and its game records (game.GameExtObj GamePlayerInfo).
 */
object ZhuoQiuLifeCardProtocol {
    suspend fun getZhuoQiuLifeCardInfo(playerId: Long, tag: Any? = null): ResultBean<ZhuoqiuProto.ZhuoQiuLifeCardInfo> {
        val req = GamePlayerInfoReq()
        req.playerId = playerId
        return rpc(tag, "game.GameExtObj", "GamePlayerInfo", req, ZhuoqiuProto.ZhuoQiuLifeCardInfo())
    }

    suspend fun getCurrentGameRecord(playerId: Long, tag: Any? = null) = getZhuoQiuLifeCardInfo(playerId, tag)
}
