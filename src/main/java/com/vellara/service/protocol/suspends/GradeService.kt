package com.vellara.service.protocol.suspends

import com.vellara.service.protocol.suspends.ktx.UserSuspends
import proto.message.ConfigProto
import proto.model.HallModels

/**
 * The user calls of the profile, voice-sign and game pages, on user.UserExtObj through
 * UserSuspends. Profile fields are set by SetUserInfo type: 7 birthday, 13 stature, 14 love
 * status, 15 school record, 16 year income, 17 living status, 18 house, 19 car, 20 weight,
 * 22 hometown.
 */
object GradeService {
    /** The charge options of one kind (12 for the room charge dialog) for a player. */
    suspend fun fetch(type: Int, playerId: Long, tag: Any? = null) = UserSuspends.getChargeList(type, playerId, tag).toProtocol()

    /** One player's info. */
    suspend fun fetch(playerId: Long, tag: Any? = null) = UserSuspends.getPlayer(playerId, tag).toProtocol()

    /**
     * The players of playerIds as the game result rows read them: each one's profile and user info
     * (id, name, face), its id, and status/followStatus, the caller's relation to it (1 following,
     * 2 friends).
     */
    suspend fun getUsers(playerIds: List<Long>, tag: Any? = null): ProtocolResult<HallModels.UserListResponse?> {
        val result = UserSuspends.getPlayerInfoList(playerIds, tag)
        val list = result.res?.let { res ->
            HallModels.UserListResponse().apply {
                users = res.playerInfos.map { player ->
                    ConfigProto.GameUser().apply {
                        profile = HallModels.Profile().apply { userId = player.baseInfo.id; name = player.baseInfo.name; avatar = player.baseInfo.icon }
                        userInfo = HallModels.UserInfo().apply { id = player.baseInfo.id; nickname = player.baseInfo.name; avatar = player.baseInfo.icon }
                        info = HallModels.EffectConfig().apply { id = player.baseInfo.id.toString() }
                        status = player.relation
                        followStatus = player.relation
                    }
                }.toTypedArray()
            }
        }
        return ResultBean(result.code, result.msg, list, result.fromCache).toProtocol()
    }

    suspend fun queryUsers(playerIds: List<Long>, tag: Any? = null) = getUsers(playerIds, tag)

    suspend fun fetchDialogList(force: Boolean, tag: Any? = null) = UserSuspends.getDialogList(force, tag).toProtocol()

    suspend fun phoneSendOrConfirm(phone: String, smsCode: String, type: Int, tag: Any? = null) =
            UserSuspends.bindPhone(phone, smsCode, type, tag).toProtocol()

    suspend fun getVoicePrintReadArticles(sex: Int, tag: Any? = null) = UserSuspends.getVoicePrintReadArticle(sex, tag).toProtocol()

    suspend fun getSoundIdentificationResult(playerId: Long, tag: Any? = null) = UserSuspends.getPlayerVoice(playerId, tag).toProtocol()

    suspend fun appraiseVoiceColor(audioPath: String, tag: Any? = null) = UserSuspends.appraiseVoiceColor(audioPath, tag).toProtocol()

    suspend fun updateVoiceCard(voiceCardUrl: String, tag: Any? = null) = UserSuspends.updateVoice(1, voiceCardUrl, tag).toProtocol()

    suspend fun updateVoiceSign(voiceId: Int, fileUrl: String, tag: Any? = null) = UserSuspends.updateVoice(voiceId, fileUrl, tag).toProtocol()

    suspend fun getVoiceSign(playerId: Long, tag: Any? = null) = UserSuspends.getUserVoice(playerId, tag).toProtocol()

    suspend fun getVoiceSignData(playerId: Long, tag: Any? = null) = getVoiceSign(playerId, tag)

    /** A like (type 2 for a voice sign) from playerId's page. */
    suspend fun sendGrade(type: Int, targetId: Long, playerId: Long, tag: Any? = null) = UserSuspends.like(type, targetId, playerId, tag).toProtocol()

    suspend fun getUserPhone(type: Int, tag: Any? = null) = UserSuspends.getPhone(tag).toProtocol()

    suspend fun updateBirthday(bir: String, tag: Any? = null) = UserSuspends.setUserInfoType7(bir, tag).toProtocol()

    suspend fun updateStature(stature: Int, tag: Any? = null) = UserSuspends.setUserInfoType13(stature, tag).toProtocol()

    suspend fun updateLoveStatus(loveStatus: Int, tag: Any? = null) = UserSuspends.setUserInfoType14(loveStatus, tag).toProtocol()

    suspend fun updateSchoolRecord(schoolRecord: Int, tag: Any? = null) = UserSuspends.setUserInfoType15(schoolRecord, tag).toProtocol()

    suspend fun updateYearIncome(yearIncome: Int, tag: Any? = null) = UserSuspends.setUserInfoType16(yearIncome, tag).toProtocol()

    suspend fun updateLiveStatus(liveStatus: Int, tag: Any? = null) = UserSuspends.setUserInfoType17(liveStatus, tag).toProtocol()

    suspend fun updateBuyHouseStatus(buyHouseStatus: Int, tag: Any? = null) = UserSuspends.setUserInfoType18(buyHouseStatus, tag).toProtocol()

    suspend fun updateBuyCarStatus(buyCarStatus: Int, tag: Any? = null) = UserSuspends.setUserInfoType19(buyCarStatus, tag).toProtocol()

    suspend fun updateWeight(weight: Int, tag: Any? = null) = UserSuspends.setUserInfoType20(weight, tag).toProtocol()

    suspend fun updateHometownStatus(hometown: String, tag: Any? = null) = UserSuspends.setUserInfoType22(hometown, tag).toProtocol()
}
