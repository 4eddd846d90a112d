package com.vellara.app.egg.serviceapi

import app.proto.EggProto
import com.vellara.app.egg.serviceapi.bean.EggResultBean
import proto.crack.CrackProto
import proto.model.EffectInfo

/** Events of the egg (hammer) game. */
class EggEvents {
    /** The egg entrance in the room was switched on (enabled) or off. */
    class EggEntranceSwitchEvent(@get:JvmName("isOpen") val enabled: Boolean)

    /** The server switched the egg game on or off. */
    class SwitchEvent(@get:JvmName("isOpen") val isOn: Boolean, val message: Int)

    /** A crack's answer: the result on success, the server's code and message on failure. */
    class HitEggResultEvent @JvmOverloads constructor(
        @get:JvmName("isSuccess") val success: Boolean,
        val code: Int,
        val message: String?,
        val result: EggResultBean?,
        val extraInfo: String? = null
    )

    /** A hit began. */
    class StartHitEggEvent

    /** Continuous hitting stopped: no hammer left. */
    class HammerUsedOutEvent

    /** A hammer purchase's answer (the goods bought on success). */
    class BuyHammerEvent(@get:JvmName("isSuccess") val success: Boolean, val message: String?, val buyHammerInfo: EffectInfo.BuyGoodsRes?)

    /** The egg's status: its round (the status) and the rewards waiting. */
    class EggStatusEvent(@get:JvmName("isSuccess") val success: Boolean, val message: String?, val rewardNum: Int, val status: CrackProto.Status?)

    /** The round's countdown ticked (its text is in the session's record). */
    class CountDownTickEvent

    class CrackTimeEvent(val time: Int)

    class CrackRankEvent(val rank: CrackProto.CrackRankRes)

    class CrackLogEvent(val log: CrackProto.CrackLogRes)

    class RewardPoolEvent(val rewardPool: CrackProto.RewardPoolRes)

    /** Someone's crack, for the room's chat. */
    class HitEggRecordEvent(val record: EggProto.RecordPush)

    /** Someone's run of cracks, for the room's chat. */
    class HitTimesEggRecordEvent(val record: EggProto.HitRecordPush)

    class LuckEggNoticeEvent(val giftId: Int, val giftName: String?)

    class LuckEggPrizeEvent(val prize: EggProto.PrizePush)

    class WealthPoolEvent(val wealthPool: EggProto.WealthPoolPush)

    class RecordEvent(val reply: EggProto.RecordReply)

    /** A new shift of the egg began. */
    class ShiftEvent

    /** "Hit again" on the result: crack this many times. */
    class HitCount(val hitCount: Int)
}
