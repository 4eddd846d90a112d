/*
 * Exposes each bounty-game request of the Java BountyGameSuspend singleton as a Kotlin suspend
 * function that returns a ResultBean of the matching response type. Every function passes its own
 * continuation to the Java method as the last argument, through
 * suspendCoroutineUninterceptedOrReturn. If the Java method returns a value at once, that value is
 * the result. If it returns the suspension marker, the caller waits until the Java side resumes
 * the continuation. Nothing is stored here and the calls may come in any order; the Java class is
 * written with its full package because this object has the same simple name and would otherwise
 * refer to itself.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.bounty.AccInvitationCodeReq
import app.proto.bounty.AccInvitationCodeRsp
import app.proto.bounty.BountyGameTypeReq
import app.proto.bounty.BountyGameTypeRsp
import app.proto.bounty.BountyPlayerIdListReq
import app.proto.bounty.BountyPlayerIdListRsp
import app.proto.bounty.BountyRegisterReq
import app.proto.bounty.BountyRegisterRsp
import app.proto.bounty.BountyRoomReq
import app.proto.bounty.BountyRoomRsp
import app.proto.bounty.BountySubscribeReq
import app.proto.bounty.BountySubscribeRsp
import app.proto.bounty.GameAccountInfoReq
import app.proto.bounty.GameAccountInfoRsp
import app.proto.bounty.GameCardInfoReq
import app.proto.bounty.GameCardInfoRsp
import app.proto.bounty.GetBountyGameRoomInfoReq
import app.proto.bounty.GetBountyGameRoomInfoRsp
import app.proto.bounty.GetShareImageReq
import app.proto.bounty.MyInvitationInfoReq
import app.proto.bounty.MyInvitationInfoRsp
import app.proto.bounty.NewComerAwardDialogReq
import app.proto.bounty.NewComerAwardDialogRsp
import app.proto.bounty.ReportBountyGameIdReq
import app.proto.bounty.ReportBountyGameIdRsp
import app.proto.ShareInfo
import com.vellara.service.protocol.suspends.ResultBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class BountyGameSuspend as suspend functions, for Kotlin callers.
 */
object BountyGameSuspend {
    /**
     * The optional lifecycleOwner is forwarded untouched and defaults to null, so
     * getBountyGameType() sends a null owner. The continuation is not intercepted: whichever
     * thread the Java side resumes it on is the thread the caller continues on, without passing
     * through the caller's dispatcher.
     */
    suspend fun getBountyGameType(lifecycleOwner: Any? = null): ResultBean<BountyGameTypeRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getBountyGameType(lifecycleOwner, it) }

    /**
     * Unlike most functions here, lifecycleOwner comes first and has no default, so callers must
     * pass it, even as null, before gameId, as in getShareImage(null, 42L).
     */
    suspend fun getShareImage(lifecycleOwner: Any?, gameId: Long): ResultBean<ShareInfo> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getShareImage(lifecycleOwner, gameId, it) }

    /**
     * uid comes before the optional owner, so getGameCardInfo(7L) sends uid 7 with a null owner.
     */
    suspend fun getGameCardInfo(uid: Long, lifecycleOwner: Any? = null): ResultBean<GameCardInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getGameCardInfo(uid, lifecycleOwner, it) }

    /**
     * Nothing here reacts to coroutine cancellation; the call ends only when the Java method
     * returns a value or resumes the continuation.
     */
    suspend fun getBountyRoom(lifecycleOwner: Any? = null): ResultBean<BountyRoomRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getBountyRoom(lifecycleOwner, it) }

    /**
     * registerBounty, reportBountyGameId, getBountyPlayerIdList, getBountyGameRoomInfo and
     * subscribeBounty all take (gameId, owner), so the types alone cannot show which request is
     * meant; the function name is the only thing that picks the server call.
     */
    suspend fun registerBounty(gameId: Long, lifecycleOwner: Any? = null): ResultBean<BountyRegisterRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.registerBounty(gameId, lifecycleOwner, it) }

    suspend fun reportBountyGameId(gameId: Long, lifecycleOwner: Any? = null): ResultBean<ReportBountyGameIdRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.reportBountyGameId(gameId, lifecycleOwner, it) }

    suspend fun getGameAccountInfo(lifecycleOwner: Any? = null): ResultBean<GameAccountInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getGameAccountInfo(lifecycleOwner, it) }

    /**
     * The ResultBean type argument is checked only through the continuation passed on: the Java
     * method must accept a continuation of ResultBean<BountyPlayerIdListRsp>. Its direct return
     * value is typed Any? and is not checked here.
     */
    suspend fun getBountyPlayerIdList(gameId: Long, lifecycleOwner: Any? = null): ResultBean<BountyPlayerIdListRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getBountyPlayerIdList(gameId, lifecycleOwner, it) }

    suspend fun getNewComerAwardDialog(lifecycleOwner: Any? = null): ResultBean<NewComerAwardDialogRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getNewComerAwardDialog(lifecycleOwner, it) }

    suspend fun getBountyGameRoomInfo(gameId: Long, lifecycleOwner: Any? = null): ResultBean<GetBountyGameRoomInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getBountyGameRoomInfo(gameId, lifecycleOwner, it) }

    suspend fun getMyInvitationInfo(lifecycleOwner: Any? = null): ResultBean<MyInvitationInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getMyInvitationInfo(lifecycleOwner, it) }

    /**
     * invitationCode is a non-null String, so Kotlin callers cannot send null, while an empty
     * string is forwarded as is.
     */
    suspend fun getAccInvitationCode(invitationCode: String, lifecycleOwner: Any? = null): ResultBean<AccInvitationCodeRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.getAccInvitationCode(invitationCode, lifecycleOwner, it) }

    suspend fun subscribeBounty(gameId: Long, lifecycleOwner: Any? = null): ResultBean<BountySubscribeRsp> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.BountyGameSuspend.INSTANCE.subscribeBounty(gameId, lifecycleOwner, it) }
}
