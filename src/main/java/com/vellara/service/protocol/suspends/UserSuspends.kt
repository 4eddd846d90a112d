package com.vellara.service.protocol.suspends

import app.proto.PushProto
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of UserSuspendsCalls as suspend functions, for Kotlin callers.
 */
object UserSuspends {
    suspend fun getPlayer(playerId: Long, tag: Any? = null): ResultBean<PushProto.GetPlayerResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getPlayer(playerId, tag, it) }

    suspend fun getPlayerInfoList(list: List<Long>, tag: Any? = null): ResultBean<PushProto.GetPlayerInfoListResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getPlayerInfoList(list, tag, it) }

    suspend fun getChongZhi(type: Int, amount: Long, tag: Any? = null): ResultBean<PushProto.GetChongZhiResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getChongZhi(type, amount, tag, it) }

    suspend fun getChargeHistory(type: Int, tag: Any? = null): ResultBean<PushProto.GetChargeHistoryResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getChargeHistory(type, tag, it) }

    suspend fun getPlayerLevelInfo(playerId: Long, tag: Any? = null): ResultBean<PushProto.GetPlayerLevelInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getPlayerLevelInfo(playerId, tag, it) }

    suspend fun setUserInfo(req: PushProto.SetUserInfoRequest, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfo(req, tag, it) }

    suspend fun setUserInfoType12(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType12(value, tag, it) }

    suspend fun setUserInfoType7(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType7(value, tag, it) }

    suspend fun setUserInfoType13(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType13(value, tag, it) }

    suspend fun setUserInfoType14(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType14(value, tag, it) }

    suspend fun setUserInfoType15(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType15(value, tag, it) }

    suspend fun setUserInfoType16(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType16(value, tag, it) }

    suspend fun setUserInfoType17(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType17(value, tag, it) }

    suspend fun setUserInfoType18(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType18(value, tag, it) }

    suspend fun setUserInfoType19(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType19(value, tag, it) }

    suspend fun setUserInfoType20(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType20(value, tag, it) }

    suspend fun setUserInfoType22(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType22(value, tag, it) }

    suspend fun setUserInfoType23(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.setUserInfoType23(value, tag, it) }

    suspend fun bindPhone(phone: String, code: String, type: Int, tag: Any? = null): ResultBean<PushProto.BindPhoneResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.bindPhone(phone, code, type, tag, it) }

    suspend fun getVoicePrintReadArticle(articleId: Int, tag: Any? = null): ResultBean<PushProto.GetVoicePrintReadArticleResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getVoicePrintReadArticle(articleId, tag, it) }

    suspend fun appraiseVoiceColor(content: String, tag: Any? = null): ResultBean<PushProto.VoiceColorAppraisalResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.appraiseVoiceColor(content, tag, it) }

    suspend fun getPlayerVoice(playerId: Long, tag: Any? = null): ResultBean<PushProto.PlayerVoiceResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getPlayerVoice(playerId, tag, it) }

    suspend fun getDialogList(flag: Boolean, tag: Any? = null): ResultBean<PushProto.DialogListResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getDialogList(flag, tag, it) }

    suspend fun getUserVoiceConf(tag: Any? = null): ResultBean<PushProto.UserVoiceConfResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getUserVoiceConf(tag, it) }

    suspend fun getUserVoice(userId: Long, tag: Any? = null): ResultBean<PushProto.UserVoiceResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getUserVoice(userId, tag, it) }

    suspend fun updateVoice(type: Int, content: String, tag: Any? = null): ResultBean<PushProto.UpdateVoiceResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.updateVoice(type, content, tag, it) }

    suspend fun like(type: Int, targetId: Long, playerId: Long, tag: Any? = null): ResultBean<PushProto.LikeResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.like(type, targetId, playerId, tag, it) }

    suspend fun getGoldFlowing(type: Int, page: Int, tag: Any? = null): ResultBean<PushProto.GoldFlowingResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getGoldFlowing(type, page, tag, it) }

    suspend fun getUserAuthInfo(tag: Any? = null): ResultBean<PushProto.UserAuthInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getUserAuthInfo(tag, it) }

    suspend fun getInUseAdditionCard(tag: Any? = null, playerId: Long): ResultBean<PushProto.InUseAdditionCardResponse> =
        suspendCoroutineUninterceptedOrReturn { UserSuspendsCalls.INSTANCE.getInUseAdditionCard(tag, playerId, it) }

    suspend fun queryAdditionCard(tag: Any?, playerId: Long) = getInUseAdditionCard(tag, playerId)

    suspend fun queryUserInfo(playerIds: List<Long>, tag: Any? = null) = getPlayerInfoList(playerIds, tag).toProtocol()
}
