/*
 * Backs a personal-profile editing screen. It holds ordered label-to-code tables for each
 * selectable profile field and turns a picked label into its numeric code. The change is sent
 * through GradeService in a coroutine, and on success the presenter refreshes the master profile
 * and posts an update event. Avatar, photo and voice-signature requests go to the profile manager
 * instead, and their results come back as EventBus events handled on the main thread. Voice
 * playback shares filePath, duration, lastPlayTime and playJob: getVoiceDuration fills duration,
 * playVoiceSign starts the player and a ticking job, and completion, error, discard or onDestroy
 * cancel that job.
 */
package com.vellara.app.user.ui.personal

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.event.UserEvent
import com.garradex.miya.service.user.session.IMasterProfile
import com.vellara.app.common.AudioPlayerManager
import com.vellara.app.me.bean.ImageBean
import com.vellara.service.protocol.suspends.GradeService
import com.vellara.service.protocol.suspends.ProtocolResult
import com.dalvenix.core.EventDispatcher
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import com.zhihu.matisse.Matisse
import proto.message.ConfigProto
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalInfoPresenter : BasePresenter<ProfileView>() {

    /**
     * Keyed by centimetres from 150 to 200, each mapping to its "N cm" label. It stays empty until
     * onCreate fills it, and findKeyByValue reverses it for stature edits.
     */
    val heightOptions = linkedMapOf<Int, String>()
    /**
     * Keyed the opposite way from heightOptions: the "N kg" label maps to kilograms 30 to 100, so
     * updateUserWeight can look the label up directly.
     */
    val weightOptions = linkedMapOf<String, Int>()
    val loveStatusOptions = linkedMapOf<String, Int>()
    /**
     * linkedMapOf keeps insertion order, so these tables list labels in the written order. The
     * codes match the when-branches in getSchoolRecordText and its sibling methods, so keep each
     * table and its text method in step.
     */
    val schoolRecordOptions = linkedMapOf(
        "初中" to 1, "中专" to 2, "高中" to 3, "大专" to 4,
        "本科" to 5, "双学士" to 6, "硕士" to 7, "博士" to 8
    )
    val yearIncomeOptions = linkedMapOf(
        "5万以下" to 1, "5万~10万" to 2, "10万~20万" to 3, "20万~30万" to 4,
        "30万~50万" to 5, "50万~100万" to 6, "100万以上" to 7
    )
    val liveStatusOptions = linkedMapOf(
        "住自己买的房" to 1, "租房自住" to 2, "与人合租" to 3,
        "住宿舍" to 4, "与父母同住" to 5
    )
    val buyHouseStatusOptions = linkedMapOf(
        "已购房" to 1, "暂未购房" to 2, "计划购房中" to 3
    )
    val buyCarStatusOptions = linkedMapOf(
        "已购车（豪华型）" to 1, "已购车（中档）" to 2,
        "已购车（经济型）" to 3, "暂未购车" to 4
    )
    /**
     * Code 2 is listed before code 1, and the LinkedHashMap keeps that order.
     */
    val genderOptions: LinkedHashMap<Int, String> = linkedMapOf(2 to "女" , 1 to "男")
    /**
     * Private and not read by any method here.
     */
    private val constellationOptions = linkedMapOf(
        1 to "白羊座", 2 to "金牛座", 3 to "双子座", 4 to "巨蟹座",
        5 to "狮子座", 6 to "处女座", 7 to "天秤座", 8 to "天蝎座",
        9 to "射手座", 10 to "摩羯座", 11 to "水瓶座", 12 to "双鱼座"
    )
    /**
     * Last voice-signature response stored by getVoiceData, replaced on each successful call.
     */
    var profile: app.proto.PushProto.UserVoiceResponse? = null
    /**
     * getVoiceData sets this to the type 1 entry and secondaryPhoto to the type 2 entry.
     */
    var primaryPhoto: ConfigProto.VoiceSign? = null
    var secondaryPhoto: ConfigProto.VoiceSign? = null
    /**
     * CDN URL of the current voice signature; onVoiceSignFileDownloadResult ignores downloads for
     * any other URL.
     */
    var voiceUrl: String? = null

    override fun onCreate() {
        super.onCreate()
        // The range is inclusive, giving 51 entries; e.g. key 175 maps to "175 cm".
        for (i in 150..200) {
            heightOptions[i] = "$i cm"
        }
        for (i in 30..100) {
            weightOptions["$i kg"] = i
        }
        initLoveStatusOptions();
    }

    private fun initLoveStatusOptions() {
        loveStatusOptions.put("单身", 1)
        loveStatusOptions.put("恋爱", 2)
        loveStatusOptions.put("离异", 3)
        loveStatusOptions.put("丧偶", 4)
        loveStatusOptions.put("已婚", 5)
        loveStatusOptions.put("保密", 6)
    }

    /**
     * Goes through ServiceLocator on every call rather than keeping its own copy.
     */
    fun getUserAuditDetail(): app.proto.PushProto.AuditDetailPush {
        return ServiceLocator.get(IUserService::class.java).userSession.masterProfile.userAuditDetail
    }

    fun getMasterProfile(): IMasterProfile {
        return ServiceLocator.get(IUserService::class.java).userSession.masterProfile
    }


    fun updateIcon(filePath: String) {
        ServiceLocator.get(IUserService::class.java).userBasicMgr.profileManager.modifyIcon(filePath)
    }

    /**
     * A success is forwarded to the view, and a non-empty message is toasted whether or not the
     * change succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyIconRsp(event: EventProfile.ModifyIconRsp) {
        if (event.isSucceed) {
            getView()?.onAvatarModified(event)
        }
        if (event.msg.isNotEmpty()) {
            ToastUtil.show(event.msg)
        }
    }

    /**
     * On success the cached profile field is written locally before refreshSelfProfile asks the
     * server for a reload. Any failure goes to showRequestError.
     */
    fun modifyBirthday(bir: String) {
        launch {
            // Requires both a success flag and non-null data.
            var result = GradeService.updateBirthday(bir = bir, this@PersonalInfoPresenter)
            if (result.isSuccess && result.data != null) {
                getMasterProfile().birthday = bir
                refreshSelfProfile()
                getView()?.showAvatar(bir)
            } else {
                showRequestError(result)
            }
        }
    }

    /**
     * The picked label is turned back into centimetres first; e.g. "172 cm" gives 172.
     */
    fun modifyUserStature(value: String) {
        var stature = findKeyByValue(heightOptions, value)
        launch {
            var result = GradeService.updateStature(stature, this@PersonalInfoPresenter)
            if (result.isSuccess && result.data != null) {
                getMasterProfile().stature = stature
                refreshSelfProfile()
                getView()?.showNickname(value)
            } else {
                showRequestError(result)
            }
        }
    }

    /**
     * Asks the login manager to reload the master profile by id, then posts OnUserInfoUpdate so
     * other listeners redraw.
     */
    private fun refreshSelfProfile() {
        val user = ServiceLocator.get(IUserService::class.java).userSession.masterProfile
        ServiceLocator.get(IUserService::class.java).loginManager.refreshSelfProfile(user.id)
        EventDispatcher.post(UserEvent.OnUserInfoUpdate());
    }

    /**
     * Hides the loading indicator that onUploadPhoto shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMasterProfile(refresh: EventProfile.PlayerRefresh) {
        getView()?.hideLoading()
    }


    /**
     * Scans the entries in order and returns the first key whose label equals value. With no
     * match, or an empty map, it returns 0.
     */
    fun findKeyByValue(map: Map<Int, String>, value: String): Int {
        for ((key, v) in map.entries) {
            if (v == value) {
                return key
            }
        }
        return 0
    }

    /**
     * Message and code are joined with no separator; e.g. msg "fail" and code 3 give "fail3".
     */
    private fun showRequestError(result: ProtocolResult<*>) {
        getView()?.showMessage(result.msg + result.code)
    }

    fun addImageInfo(
        list: MutableList<ImageBean>,
        imageInfo: ConfigProto.ImageInfo
    ) {
        list.add(
            ImageBean(
                imageInfo.id,
                imageInfo.width,
                imageInfo.height,
                imageInfo.flag,
                imageInfo.url,
                imageInfo.type
            )
        )
    }

    /**
     * An id of -1 marks the entry as a placeholder rather than a real image.
     */
    fun addPlaceholderImage(list: MutableList<ImageBean>) {
        val bean = ImageBean()
        bean.id = -1L
        list.add(bean)
    }

    fun fetchPlayerPhotoData(playerId: Long) {
        ServiceLocator.get(IUserService::class.java).userBasicMgr.profileManager.getPlayerPhotoData(playerId)
    }

    /**
     * Drops events for any other player and events whose list or image infos are null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMasterPhoto(dataEvent: UserEvent.UserImageDataEvent) {
        if (getView() != null) {
            val masterId = dataEvent.playerId
            val player =
                ServiceLocator.get(IUserService::class.java).userSession.masterProfile
            if (masterId == player.id && dataEvent.imageInfoList != null && dataEvent.imageInfoList.imageInfos != null) {
                getView()?.showProfileInfo(dataEvent.imageInfoList)
            }
        }
    }

    /**
     * On success it re-fetches the photo data, which comes back through showMasterPhoto.
     * showLoading runs in both branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadPhoto(uploadZonePicRsp: EventProfile.UploadZonePicRsp) {
        if (uploadZonePicRsp.isSucceed) {
            val profile =
                ServiceLocator.get(IUserService::class.java).userSession.masterProfile
            fetchPlayerPhotoData(profile.id)
        } else {
            ToastUtil.show(uploadZonePicRsp.msg)
        }
        getView()?.showLoading()
    }

    /**
     * Only the first path picked in Matisse is uploaded. A null intent, an empty result or an
     * empty path does nothing, and the outcome arrives later as UploadZonePicRsp.
     */
    fun uploadPickedPhoto(data: Intent?) {
        if (data != null) {
            val selectList = Matisse.obtainPathResult(data)
            if (selectList != null && selectList.size > 0) {
                val filePath = selectList[0]
                if (!TextUtils.isEmpty(filePath)) {
                    val userBasicMgr =
                        ServiceLocator.get(IUserService::class.java).userBasicMgr
                    userBasicMgr.profileManager.uploadZonePhoto(filePath)
                }
            }
        }
    }

    /**
     * Path of the voice file last played or downloaded; hasVoiceSignFile and onDestroy read it.
     */
    var filePath: String? = null
        private set

    /**
     * Wall-clock start of the current playback, which counter uses to work out elapsed time.
     */
    private var lastPlayTime: Long = 0
    var duration = 0
        private set

    /**
     * Only a download whose URL equals voiceUrl is accepted, so an older download does not
     * overwrite filePath.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceSignFileDownloadResult(result: UserEvent.UserVoiceSignFileDownloadResult) {
        if (voiceUrl == result.url) {
            this.filePath = result.filePath
            getView()?.showLocation(result.url, result.filePath)
        }
    }

    /**
     * Opens the file with a throwaway MediaPlayer just to read its length in milliseconds, stores
     * that in duration, then releases the player. Any exception is printed and 0 is returned,
     * leaving duration unchanged.
     */
    fun getVoiceDuration(filePath: String): Int {
        try {
            val mediaPlayer = MediaPlayer.create(BaseApp.getContext(), Uri.fromFile(File(filePath)))
            duration = mediaPlayer.duration
            mediaPlayer.release()
            return duration
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * filePath is stored even when the file is missing, so hasVoiceSignFile can still ask the
     * player about it. A missing file returns before playback starts.
     */
    fun playVoiceSign(voiceFilePath: String) {
        this.filePath = voiceFilePath
        if (!File(voiceFilePath).exists()) {
            return
        }
        AudioPlayerManager.getInstance()
            .play(voiceFilePath, false, object : AudioPlayerManager.PlayCallback {
                // Completion and error both cancel the ticking job.
                override fun onComplete() {
                    getView()?.showSaveSuccess()
                    stopVoicePlayback()
                }

                override fun onError2() {
                    getView()?.dismissDialog()
                    stopVoicePlayback()
                }

            })
        // The start time is taken after play is called. The launched job is kept in playJob so
        // stopVoicePlayback can cancel it.
        lastPlayTime = System.currentTimeMillis()
        playJob = launch {
            counter()
        }
    }


    // Reports the playback position every 100 ms until the job is cancelled.
    private suspend fun counter() {
        // Elapsed milliseconds modulo duration, so the reported position wraps around. duration is
        // the value last stored by getVoiceDuration; e.g. with duration 3000, an elapsed time of
        // 3250 reports 250.
        val nowPlayTime = System.currentTimeMillis()
        val endTime = nowPlayTime - lastPlayTime
        getView()?.updateUserStatus(endTime % duration, duration)
        delay(100)
        // Each tick suspends in delay, and cancelling playJob makes delay throw
        // CancellationException, which ends the chain.
        counter()
    }

    private var playJob: Job? = null
    /**
     * True only while the player reports this path as playing, not merely when a file path is
     * known.
     */
    fun hasVoiceSignFile(): Boolean {
        return if (filePath == null) {
            false
        } else {
            AudioPlayerManager.getInstance().isPlaying(filePath!!)
        }
    }

    /**
     * Stops the player for the given path and cancels the ticking job.
     */
    fun discardVoiceSign(voiceFilePath: String) {
        AudioPlayerManager.getInstance().stop(voiceFilePath)
        stopVoicePlayback()
    }

    private fun stopVoicePlayback() {
        playJob?.cancel()
        playJob = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceSignUpdate(updateSuccess: UserEvent.UserVoiceSignUpdateSuccess) {
        getVoiceData()
    }

    /**
     * Stops any playback of filePath before the base class tears down.
     */
    override fun onDestroy() {
        if (filePath != null && hasVoiceSignFile()) {
            discardVoiceSign(filePath!!)
        }
        super.onDestroy()
    }

    /**
     * Returns early when user.id <= 0. Both photo fields are cleared before the scan, so a
     * response without voices leaves them null. When several entries share a type, the last one
     * wins.
     */
    fun getVoiceData() {
        launch {
            val user =
                ServiceLocator.get(IUserService::class.java).userSession.masterProfile
            if (user.id <= 0) {
                return@launch
            }
            val result = GradeService.getVoiceSignData(user.id, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                val playerData = result.data
                val playerPhotos: Array<ConfigProto.VoiceSign>? = playerData?.voices
                primaryPhoto = null
                secondaryPhoto = null
                if (playerPhotos != null && playerPhotos.isNotEmpty()) {
                    for (photo in playerPhotos) {
                        if (photo.type == 2) {
                            secondaryPhoto = photo
                        } else if (photo.type == 1) {
                            primaryPhoto = photo
                        }
                    }
                }
                profile = result.data
                // Type 1 is preferred; e.g. with only a type 2 entry, that entry's URL becomes
                // voiceUrl. Only a non-empty URL starts file initialisation and a profile refresh,
                // and the downloaded file then arrives through onVoiceSignFileDownloadResult.
                voiceUrl = if (primaryPhoto != null) {
                    PathData.getOssCdnUrl(primaryPhoto?.url)
                } else if (secondaryPhoto != null) {
                    PathData.getOssCdnUrl(secondaryPhoto?.url)
                } else {
                    null
                }
                if (!voiceUrl.isNullOrEmpty()) {
                    ServiceLocator.get(IUserService::class.java).userBasicMgr.profileManager.initVoiceSignFile(
                        voiceUrl!!
                    )
                    refreshSelfProfile()
                }
            }
        }
    }

    /**
     * An unknown label returns before any request is made. A failed request shows nothing, unlike
     * modifyBirthday.
     */
    fun updateUserLoveStatus(s: String) {
        var loveStatus = loveStatusOptions[s] ?: return
        launch {
            var result = GradeService.updateLoveStatus(loveStatus, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    fun updateUserSchoolRecord(s: String) {
        var schoolRecord = schoolRecordOptions[s] ?: return
        launch {
            var result =
                GradeService.updateSchoolRecord(schoolRecord, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    fun updateYearIncome(s: String) {
        var yearIncome = yearIncomeOptions[s] ?: return
        launch {
            var result = GradeService.updateYearIncome(yearIncome, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    fun updateLiveStatus(s: String) {
        var liveStatus = liveStatusOptions[s] ?: return
        launch {
            var result = GradeService.updateLiveStatus(liveStatus, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    fun updateBuyHouseStatus(s: String) {
        var buyHouseStatus = buyHouseStatusOptions[s] ?: return
        launch {
            var result =
                GradeService.updateBuyHouseStatus(buyHouseStatus, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    fun updateBuyCarStatus(s: String) {
        var buyCarStatus = buyCarStatusOptions[s] ?: return
        launch {
            var result = GradeService.updateBuyCarStatus(buyCarStatus, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    /**
     * Sends the text as given, with no table lookup.
     */
    fun updateHometownStatus(s: String) {
        launch {
            var result = GradeService.updateHometownStatus(s, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    /**
     * Looks the label up directly; e.g. "60 kg" gives 60.
     */
    fun updateUserWeight(s: String) {
        var weight = weightOptions[s] ?: return
        launch {
            var result = GradeService.updateWeight(weight, this@PersonalInfoPresenter)
            if (result.isSuccess) {
                modifySucceeded()
            }
        }
    }

    /**
     * Shared success path for the table-driven updates: a toast, then a profile refresh.
     */
    private fun modifySucceeded() {
        ToastUtil.show("修改成功")
        refreshSelfProfile()
    }

    /**
     * Any non-null response triggers a refresh, whatever its result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifySignatureRsp(rsp: EventProfile.ModifyGreetingRsp?) {
        if (rsp != null) {
            refreshSelfProfile()
        }
    }

    /**
     * The refresh is posted 1000 ms later on the main handler instead of running at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(userInfo: ConfigProto.RefreshUserInfoNotify) {
        BaseApp.gMainHandle.postDelayed({ refreshSelfProfile() }, 1000)
    }

    /**
     * Uses the same preference as voiceUrl: the primary entry first, then the secondary one.
     */
    fun getDisplayPhoto(): ConfigProto.VoiceSign? {
        return primaryPhoto ?: secondaryPhoto
    }

    /**
     * Inverse of loveStatusOptions; any other code, including 0, gives an empty string.
     */
    fun getLoveStatusText(loveStatus: Int): String {
        return when (loveStatus) {
            1 -> "单身"
            2 -> "恋爱"
            3 -> "离异"
            4 -> "丧偶"
            5 -> "已婚"
            6 -> "保密"
            else -> ""
        }
    }

    /**
     * Inverse of schoolRecordOptions, with an empty string for codes outside 1 to 8.
     */
    fun getSchoolRecordText(schoolRecord: Int): String {
        return when (schoolRecord) {
            1 -> "初中"
            2 -> "中专"
            3 -> "高中"
            4 -> "大专"
            5 -> "本科"
            6 -> "双学士"
            7 -> "硕士"
            8 -> "博士"
            else -> ""
        }
    }

    /**
     * Inverse of yearIncomeOptions, with an empty string for codes outside 1 to 7.
     */
    fun getYearIncomeText(yearIncome: Int): String {
        return when (yearIncome) {
            1 -> "5万以下"
            2 -> "5万~10万"
            3 -> "10万~20万"
            4 -> "20万~30万"
            5 -> "30万~50万"
            6 -> "50万~100万"
            7 -> "100万以上"
            else -> ""
        }
    }

    /**
     * Inverse of liveStatusOptions, with an empty string for codes outside 1 to 5.
     */
    fun getLiveStatusText(liveStatus: Int): String {
        return when (liveStatus) {
            1 -> "住自己买的房"
            2 -> "租房自住"
            3 -> "与人合租"
            4 -> "住宿舍"
            5 -> "与父母同住"
            else -> ""
        }
    }

    /**
     * Inverse of buyHouseStatusOptions, with an empty string for codes outside 1 to 3.
     */
    fun getBuyHouseStatusText(buyHouseStatus: Int): String {
        return when (buyHouseStatus) {
            1 -> "已购房"
            2 -> "暂未购房"
            3 -> "计划购房中"
            else -> ""
        }
    }

    /**
     * Inverse of buyCarStatusOptions, with an empty string for codes outside 1 to 4.
     */
    fun getBuyCarStatusText(buyCarStatus: Int): String {
        return when (buyCarStatus) {
            1 -> "已购车（豪华型）"
            2 -> "已购车（中档）"
            3 -> "已购车（经济型）"
            4 -> "暂未购车"
            else -> ""
        }
    }
}
