package com.vellara.service.protocol.suspends

import app.proto.crackegg.GetCrackLogHorseReq
import app.proto.crackegg.ManyCrackEggReq
import proto.nano.EggExt

/**
 * The egg page's cracking and its log, on crackegg.CrackEggExtObj.
 */
object SuspendsProtocol {
    private const val SERVANT = "crackegg.CrackEggExtObj"

    /** Cracks times eggs at once; auto skips the confirm prompt next time. */
    suspend fun crackEggTimes(times: Int, auto: Boolean, tag: Any? = null): ProtocolResult<EggExt.CrackEggTimesRes?> {
        val req = ManyCrackEggReq()
        req.count = times
        req.auto = auto
        return rpc(tag, SERVANT, "ManyCrackEgg", req, EggExt.CrackEggTimesRes()).toProtocol()
    }

    suspend fun queryCrackLogs(type: Int, count: Int, tag: Any? = null): ProtocolResult<EggExt.CrackLogsRes?> {
        val req = GetCrackLogHorseReq()
        req.type = type
        req.count = count
        return rpc(tag, SERVANT, "GetCrackLogHorse", req, EggExt.CrackLogsRes()).toProtocol()
    }
}
