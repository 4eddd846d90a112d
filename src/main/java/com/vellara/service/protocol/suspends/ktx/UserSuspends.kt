/*
 * Gives Kotlin coroutines suspend versions of the Java UserSuspends requests. Each function runs
 * suspendCoroutineUninterceptedOrReturn and passes its continuation as the last argument to the
 * same-named method of the Java singleton INSTANCE, with the caller's arguments in the same order.
 * The Java return value becomes the result at once unless it is the suspension marker; then the
 * caller waits until the continuation is resumed, and a failure resumed there is thrown to the
 * caller. The Java method must either return a value or suspend and resume later, not both. The
 * last two functions build on wrappers above them instead of calling Java directly.
 */
package com.vellara.service.protocol.suspends.ktx

import app.proto.PushProto
import com.vellara.service.protocol.suspends.ResultBean
import com.vellara.service.protocol.suspends.toProtocol
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The calls of the Java class UserSuspends as suspend functions, for Kotlin callers.
 */
object UserSuspends {
    suspend fun getPlayer(playerId: Long, tag: Any? = null): ResultBean<PushProto.GetPlayerResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getPlayer(playerId, tag, it) }

    /**
     * The caller's list reference is passed as is; nothing here removes duplicate ids or skips the
     * call for an empty list.
     */
    suspend fun getPlayerInfoList(list: List<Long>, tag: Any? = null): ResultBean<PushProto.GetPlayerInfoListResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getPlayerInfoList(list, tag, it) }

    /**
     * amount is a Long, so values beyond Int range reach the Java side intact; type and amount are
     * not checked here.
     */
    suspend fun getChongZhi(type: Int, amount: Long, tag: Any? = null): ResultBean<PushProto.GetChongZhiResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getChongZhi(type, amount, tag, it) }

    suspend fun getChargeList(type: Int, playerId: Long, tag: Any? = null): ResultBean<proto.message.ConfigProto.ChargeListReq> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getChargeList(type, playerId, tag, it) }

    suspend fun getChargeHistory(type: Int, tag: Any? = null): ResultBean<PushProto.GetChargeHistoryResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getChargeHistory(type, tag, it) }

    suspend fun getPlayerLevelInfo(playerId: Long, tag: Any? = null): ResultBean<PushProto.GetPlayerLevelInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getPlayerLevelInfo(playerId, tag, it) }

    /**
     * Sends a caller-built request; the setUserInfoType functions below each take one value
     * instead and all yield the same SetUserInfoResponse type.
     */
    suspend fun setUserInfo(req: PushProto.SetUserInfoRequest, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfo(req, tag, it) }

    /**
     * Types 12, 7, 22 and 23 take a String and types 13 to 20 take an Int, so the compiler catches
     * a value of the wrong kind but not a value sent to the wrong type number.
     */
    suspend fun setUserInfoType12(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType12(value, tag, it) }

    suspend fun setUserInfoType7(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType7(value, tag, it) }

    suspend fun setUserInfoType13(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType13(value, tag, it) }

    suspend fun setUserInfoType14(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType14(value, tag, it) }

    suspend fun setUserInfoType15(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType15(value, tag, it) }

    suspend fun setUserInfoType16(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType16(value, tag, it) }

    suspend fun setUserInfoType17(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType17(value, tag, it) }

    suspend fun setUserInfoType18(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType18(value, tag, it) }

    suspend fun setUserInfoType19(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType19(value, tag, it) }

    suspend fun setUserInfoType20(value: Int, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType20(value, tag, it) }

    suspend fun setUserInfoType22(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType22(value, tag, it) }

    suspend fun setUserInfoType23(value: String, tag: Any? = null): ResultBean<PushProto.SetUserInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.setUserInfoType23(value, tag, it) }

    /**
     * phone and code are both String, so naming them at the call site keeps a swap from compiling
     * unnoticed; type follows them.
     */
    suspend fun bindPhone(phone: String, code: String, type: Int, tag: Any? = null): ResultBean<PushProto.BindPhoneResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.bindPhone(phone, code, type, tag, it) }

    suspend fun getVoicePrintReadArticle(articleId: Int, tag: Any? = null): ResultBean<PushProto.GetVoicePrintReadArticleResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getVoicePrintReadArticle(articleId, tag, it) }

    suspend fun appraiseVoiceColor(content: String, tag: Any? = null): ResultBean<PushProto.VoiceColorAppraisalResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.appraiseVoiceColor(content, tag, it) }

    suspend fun getPlayerVoice(playerId: Long, tag: Any? = null): ResultBean<PushProto.PlayerVoiceResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getPlayerVoice(playerId, tag, it) }

    suspend fun getDialogList(flag: Boolean, tag: Any? = null): ResultBean<PushProto.DialogListResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getDialogList(flag, tag, it) }

    suspend fun getUserVoiceConf(tag: Any? = null): ResultBean<PushProto.UserVoiceConfResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getUserVoiceConf(tag, it) }

    suspend fun getUserVoice(userId: Long, tag: Any? = null): ResultBean<PushProto.UserVoiceResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getUserVoice(userId, tag, it) }

    /**
     * type and content are forwarded in this order; an empty content is not rejected here.
     */
    suspend fun updateVoice(type: Int, content: String, tag: Any? = null): ResultBean<PushProto.UpdateVoiceResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.updateVoice(type, content, tag, it) }

    /**
     * targetId and playerId are both Long and sit next to each other, so a swapped pair still
     * compiles; naming them at the call site keeps the order visible.
     */
    suspend fun like(type: Int, targetId: Long, playerId: Long, tag: Any? = null): ResultBean<PushProto.LikeResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.like(type, targetId, playerId, tag, it) }

    /**
     * type and page are both Int and are forwarded by position, so name them at the call site.
     */
    suspend fun getGoldFlowing(type: Int, page: Int, tag: Any? = null): ResultBean<PushProto.GoldFlowingResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getGoldFlowing(type, page, tag, it) }

    suspend fun getPhone(tag: Any? = null): ResultBean<proto.user.UserExt.GetPhoneRes> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getPhone(tag, it) }

    suspend fun getUserAuthInfo(tag: Any? = null): ResultBean<PushProto.UserAuthInfoResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getUserAuthInfo(tag, it) }

    /**
     * tag comes before the required playerId, so its default applies only when playerId is passed
     * by name, as in getInUseAdditionCard(playerId = 5L); a positional call must give both. The
     * Java method likewise takes tag, then playerId, then the continuation.
     */
    suspend fun getInUseAdditionCard(tag: Any? = null, playerId: Long): ResultBean<PushProto.InUseAdditionCardResponse> =
        suspendCoroutineUninterceptedOrReturn { com.vellara.service.protocol.suspends.UserSuspends.INSTANCE.getInUseAdditionCard(tag, playerId, it) }

    /**
     * Calls getInUseAdditionCard with tag now required; the return type is inferred from it,
     * ResultBean of InUseAdditionCardResponse.
     */
    suspend fun queryAdditionCard(tag: Any?, playerId: Long) = getInUseAdditionCard(tag, playerId)

    /**
     * Fetches through getPlayerInfoList, then maps the ResultBean with the toProtocol extension
     * imported from the suspends package, so the inferred return type is whatever toProtocol
     * yields and changes with it; playerIds comes before tag, as in getPlayerInfoList.
     */
    suspend fun queryUserInfo(playerIds: List<Long>, tag: Any? = null) = getPlayerInfoList(playerIds, tag).toProtocol()
}
