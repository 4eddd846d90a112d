package com.vellara.app.user.ui.mewo.zone

import android.content.Intent
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.effect.bean.EffectBean
import com.garradex.miya.service.gift.IGiftEvent
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.intimate.IntimateEvent
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.event.UserEvent
import com.vellara.app.me.bean.ImageBean
import com.dalvenix.core.CoreValue
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.mvp.BasePresenter
import com.zhihu.matisse.Matisse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.message.ConfigProto
import java.util.ArrayList

/**
 * The zone's personal tab: asks the services for one player's profile, photos, trends, gift wall,
 * intimate friends and honour labels, and hands each answer (an event) to the tab.
 */
class ZonePresenter : BasePresenter<ZoneInfoView>() {

    private var playerId = 0L

    private fun profiles() = SC.get(IUserService::class.java).userBasicMgr.profileManager

    fun isMe(id: Long) = id == SC.get(IUserService::class.java).userSession.masterProfile.id

    /** The balance row is kept out of the limited (review) mode, like the other money entries. */
    fun canShowWealth() = !CoreValue.isLimitedMode()

    fun loadUserInfo(id: Long) {
        playerId = id
        profiles().asyncGetProfile(8, id)
    }

    fun loadIntimateFriends(id: Long) = SC.get(IIntimateService::class.java).queryIntimates(id)

    fun loadPhotos(id: Long) = profiles().getPlayerPhotoData(id)

    fun loadTrends(id: Long) = SC.get(ICommunitySvr::class.java).trendCtrl.getPlayerTrendData(id, 0)

    fun loadEffects(id: Long) = SC.get(IEffectService::class.java).queryPlayerEffect(id)

    /** The latest gift record has no call in this build's services; the row stays out. */
    fun loadLatestGift(id: Long) {
    }

    fun loadWealthInfo() {
        getView()?.refreshWealth()
    }

    fun loadGiftWall(id: Long) = SC.get(IGiftService::class.java).getGiftWall(id)

    fun loadIntimateRecords(page: Int, pageSize: Int) = SC.get(IIntimateService::class.java).getIntimateApplyLog(page, pageSize)

    fun loadLabelImages(id: Long) = profiles().queryUserHighQualityAuth(id)

    fun addPhoto(list: ArrayList<ImageBean>, pic: ConfigProto.ImageInfo) {
        list.add(ImageBean(pic.id, pic.width, pic.height, false, pic.url, 0))
    }

    /** The upload cell: id -1, as the photo grids draw it. */
    fun addUploadItem(list: ArrayList<ImageBean>) {
        list.add(ImageBean().apply { id = -1 })
    }

    fun addMedia(list: ArrayList<ImageBean>, url: String) {
        list.add(ImageBean().apply { imageUrl = url })
    }

    fun getUsingEffect(): EffectBean? = null

    fun getBestFriendTypes(): List<String> = ArrayList()

    fun getCurrentBestFriendType(): String = ""

    /** A photo picked through Matisse goes to the zone album. */
    fun uploadImage(data: Intent) {
        Matisse.obtainPathResult(data)?.firstOrNull()?.let { profiles().uploadZonePhoto(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfile(rsp: EventProfile.GetProfileRsp) {
        if (rsp.id == playerId && rsp.userProfile != null) getView()?.onUserInfoLoaded(rsp.userProfile)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotos(event: UserEvent.UserImageDataEvent) {
        if (event.playerId == playerId && event.imageInfoList != null) getView()?.onPicsLoaded(event.imageInfoList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrends(event: CommunityEvent.CommunityTrendDataEvent) {
        if (event.nextIndex != null) getView()?.onMediaLoaded(event.trendList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftWall(event: IGiftEvent.GetGiftWallEvent) {
        if (event.playerId != playerId) return
        val known = ArrayList(event.giftWallList.orEmpty().filter {
            SC.get(IGiftService::class.java).giftDataManager.getGiftItem(it.giftId) != null
        })
        getView()?.onGiftWallLoaded(known)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateFriends(event: IntimateEvent.OnPlayerIntimateFriendEvent) {
        if (event.playerId == playerId && event.isSuccess) getView()?.onIntimateFriendsLoaded(event.intimateFriends, event.slot)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateRecords(event: IntimateEvent.IntimateRecordEvent) {
        getView()?.onIntimateRecord(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelImages(event: UserEvent.UserHighQualityAuthEvent) {
        if (event.id != playerId) return
        getView()?.onBackgroundUrls(ArrayList(event.res?.images?.values.orEmpty().filter { !it.isNullOrEmpty() }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoney(event: EventProfile.MoneyChangeEvent) {
        getView()?.refreshWealth()
    }
}
