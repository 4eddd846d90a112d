package com.vellara.app.egg.serviceapi

import app.proto.EggProto
import com.vellara.app.egg.serviceapi.bean.EggResultBean
import com.vellara.app.room.entry.RoomEntryModels
import proto.crack.CrackProto
import proto.model.EffectInfo

/** Events of the egg (hammer) game. */
class EggEvents {
    /** The egg entrance in the room was switched on (enabled) or off. */
    class EggEntranceSwitchEvent(@get:JvmName("isOpen") val enabled: Boolean)

    /** The server switched the egg game on or off. */
    class SwitchEvent(@get:JvmName("isOpen") val isOn: Boolean, val message: Int)

    /** The egg panel is to show (showing) in the room: the room hears it as its EnterMarker. */
    class ShowEggPanelEvent(@get:JvmName("isShowing") val showing: Boolean) : RoomEntryModels.EnterMarker()

    /** The egg dialog was shown or hidden. */
    class EggVisibleEvent(@get:JvmName("isVisible") val visible: Boolean)

    /** A crack's result for the egg screen: the result on success, the code and message on failure. */
    open class EggRecordEvent(
        val isSuccess: Boolean,
        val code: Int,
        val message: String?,
        val result: EggResultBean?,
        val isSpecial: Boolean = false
    )

    /** A crack's answer from the server (the egg screen hears it as an EggRecordEvent). */
    class HitEggResultEvent @JvmOverloads constructor(
        success: Boolean,
        code: Int,
        message: String?,
        result: EggResultBean?,
        val extraInfo: String? = null
    ) : EggRecordEvent(success, code, message, result)

    /** A hit began. */
    class StartHitEggEvent

    /** Continuous hitting stopped: no hammer left. */
    class HammerUsedOutEvent

    /** Crack this many times at once. */
    class CrackTimesEvent(val times: Int)

    /** "Hit again" on the result: crack this many times. */
    class HitCount(val hitCount: Int)

    /** The buy-hammer dialog is asked for. */
    class BuyHammerDialogEvent

    /** The room is asked to open the hammer purchase. */
    class BuyHammerRequestEvent

    /** A hammer purchase's answer for the egg screen. */
    open class BuyHammerRspEvent(val isSuccess: Boolean, val errorMsg: String?)

    /** A hammer purchase's answer (the goods bought on success). */
    class BuyHammerEvent(success: Boolean, message: String?, val buyHammerInfo: EffectInfo.BuyGoodsRes?) :
        BuyHammerRspEvent(success, message)

    /** A recharge was asked for from the egg's purchase. */
    class RechargeEvent

    /** A recharge opened from a purchase (the egg's or a shop's) was closed. */
    class ChargeFinishEvent

    /** The egg's status: its shift (the price in force) for the egg screen. */
    open class QueryEggStatusEvent(val isSuccess: Boolean, val errorMsg: String?, val eggShift: Int)

    /** The egg's status from the server: its round (the status) and the rewards waiting. */
    class EggStatusEvent(success: Boolean, message: String?, val rewardNum: Int, val status: CrackProto.Status?) :
        QueryEggStatusEvent(success, message, status?.eggState ?: 0)

    /** The round's countdown ticked (its text is in the session's record). */
    class CountDownTickEvent

    /** The special round's countdown ticked. */
    class SpecialTickEvent

    class CrackTimeEvent(val time: Int)

    /** The rank (today's or the week's). */
    open class RankEvent(val rankRes: CrackProto.CrackRankRes)

    class CrackRankEvent(rank: CrackProto.CrackRankRes) : RankEvent(rank)

    /** The player's crack log (their rewards). */
    class CrackLogEvent(val crackLogRes: CrackProto.CrackLogRes)

    /** The reward pool for its views. */
    open class RewardPoolResEvent(val rewardPoolRes: CrackProto.RewardPoolRes)

    class RewardPoolEvent(rewardPool: CrackProto.RewardPoolRes) : RewardPoolResEvent(rewardPool)

    /** Someone's crack, for the room's chat. */
    class HitEggRecordEvent(val push: EggProto.RecordPush) {
        val record: EggProto.HitEggRecord? get() = push.record
    }

    /** Someone's run of cracks, for the room's chat. */
    class HitTimesEggRecordEvent(val push: EggProto.HitRecordPush) {
        val record: EggProto.HitTimesEggRecord? get() = push.record
    }

    /** The egg's hour notice. */
    class EggHourEvent(val hour: Int)

    class LuckEggNoticeEvent(val giftId: Int, val giftName: String?)

    /** A luck prize won (the egg screen celebrates the player's own). */
    open class EggLukePrizeEvent(val luckPrize: EggProto.LuckEggPrize?)

    class LuckEggPrizeEvent(push: EggProto.PrizePush) : EggLukePrizeEvent(push.prize) {
        val prize: EggProto.LuckEggPrize? get() = luckPrize
    }

    class WealthPoolEvent(val wealthPool: EggProto.WealthPoolPush)

    /** The egg's shift moved on (its progress to the special egg). */
    class EggShiftProgressEvent(val shiftProgress: ShiftProgress?)

    /** How far the egg's shift has come: current of total. */
    class ShiftProgress(val current: Long, val total: Long)

    /** A shift notice: the egg screen refreshes to the special egg. */
    open class CarkeShiftNoticeEvent

    class RecordEvent(val reply: EggProto.RecordReply)

    /** A new shift of the egg began. */
    class ShiftEvent : CarkeShiftNoticeEvent()
}
