package com.vellara.service.protocol.suspends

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
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of BountyGameSuspendCalls as suspend functions, for Kotlin callers.
 */
object BountyGameSuspend {
    suspend fun getBountyGameType(lifecycleOwner: Any? = null): ResultBean<BountyGameTypeRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getBountyGameType(lifecycleOwner, it) }

    suspend fun getShareImage(lifecycleOwner: Any?, gameId: Long): ResultBean<ShareInfo> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getShareImage(lifecycleOwner, gameId, it) }

    suspend fun getGameCardInfo(uid: Long, lifecycleOwner: Any? = null): ResultBean<GameCardInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getGameCardInfo(uid, lifecycleOwner, it) }

    suspend fun getBountyRoom(lifecycleOwner: Any? = null): ResultBean<BountyRoomRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getBountyRoom(lifecycleOwner, it) }

    suspend fun registerBounty(gameId: Long, lifecycleOwner: Any? = null): ResultBean<BountyRegisterRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.registerBounty(gameId, lifecycleOwner, it) }

    suspend fun reportBountyGameId(gameId: Long, lifecycleOwner: Any? = null): ResultBean<ReportBountyGameIdRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.reportBountyGameId(gameId, lifecycleOwner, it) }

    suspend fun getGameAccountInfo(lifecycleOwner: Any? = null): ResultBean<GameAccountInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getGameAccountInfo(lifecycleOwner, it) }

    suspend fun getBountyPlayerIdList(gameId: Long, lifecycleOwner: Any? = null): ResultBean<BountyPlayerIdListRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getBountyPlayerIdList(gameId, lifecycleOwner, it) }

    suspend fun getNewComerAwardDialog(lifecycleOwner: Any? = null): ResultBean<NewComerAwardDialogRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getNewComerAwardDialog(lifecycleOwner, it) }

    suspend fun getBountyGameRoomInfo(gameId: Long, lifecycleOwner: Any? = null): ResultBean<GetBountyGameRoomInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getBountyGameRoomInfo(gameId, lifecycleOwner, it) }

    suspend fun getMyInvitationInfo(lifecycleOwner: Any? = null): ResultBean<MyInvitationInfoRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getMyInvitationInfo(lifecycleOwner, it) }

    suspend fun getAccInvitationCode(invitationCode: String, lifecycleOwner: Any? = null): ResultBean<AccInvitationCodeRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.getAccInvitationCode(invitationCode, lifecycleOwner, it) }

    suspend fun subscribeBounty(gameId: Long, lifecycleOwner: Any? = null): ResultBean<BountySubscribeRsp> =
        suspendCoroutineUninterceptedOrReturn { BountyGameSuspendCalls.INSTANCE.subscribeBounty(gameId, lifecycleOwner, it) }
}
