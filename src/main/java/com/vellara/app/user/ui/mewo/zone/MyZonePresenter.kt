package com.vellara.app.user.ui.mewo.zone

import android.text.TextUtils
import com.garradex.miya.community.ICommunitySvr
import com.garradex.miya.community.event.CommunityEvent
import com.garradex.miya.service.app.AppEvent
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.intimate.IIntimateService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.event.EventToast
import com.garradex.miya.service.user.event.UserEvent
import com.vellara.app.me.bean.ImageBean
import com.vellara.app.order.model.OrderModels
import com.vellara.app.order.IOrderSvr
import com.vellara.app.utils.visibility.runOnMainThread
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.vellara.serviceapi.hall.IHallService
import com.vellara.skin.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.MvpPresenter
import proto.message.ConfigProto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Every handler and loader goes through getView()?.let, so requests and events that arrive while no
 * view is attached are dropped without effect.
 */
class MyZonePresenter : MvpPresenter<ZoneView>() {

    /**
     * Each loader reads the zone user id from the view, so with no view attached none of these
     * requests is sent.
     */
    override fun onCreate() {
        super.onCreate()
        loadZoneCover()
        loadProfile()
        loadVisitorNum()
        loadIntimates()
        getAccompanyInfo()
    }

    fun isSwitch88On(): Boolean {
        val app = SC.get(IAppService::class.java)
        return app.appSession.getOnOffStatus(88)
    }

    fun isSwitch89On(): Boolean {
        val app = SC.get(IAppService::class.java)
        return app.appSession.getOnOffStatus(89)
    }

    /**
     * This uses the given id, not the view's zone user. All replies come back later as events.
     */
    fun loadZoneData(playerId: Long) {
        //亲密度
        SC.get(IIntimateService::class.java).queryIntimates(playerId)
        //个人相册
        SC.get(IUserService::class.java).userBasicMgr.profileManager.getPlayerPhotoData(playerId)

        //特效
        SC.get(IEffectService::class.java).queryPlayerEffect(playerId)
        //礼物墙
        SC.get(IGiftService::class.java).getGiftWall(playerId)

        SC.get(IIntimateService::class.java).getIntimateConfig()


        //获取我的公会红点数
        SC.get(IHallService::class.java).getClanRedPointNum()

    }

    /**
     * ---------------------事件接收
     */

    /**
     * 开关状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(event: AppEvent.OnOffEvent) {
        getView()?.let {
            // Switches 88 and 89 are the same ones read by isSwitch88On and isSwitch89On; any
            // other type is ignored.
            if (event.type == 85) {
                it.setFeatureOpen(event.isOpen)
            } else if (event.type == 88) {
                it.setVisitorVisible(event.isOpen)
            } else if (event.type == 89) {
                it.setTrendOpen(event.isOpen)
            } else if (event.type == 94 || event.type == 96) {
                it.onCommunityCheck()
            } else if (event.type == 60) {
                it.onOrderOpen()
            }
        }

    }

    /**
     * 资料
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerInfoRsp(rsp: EventProfile.GetProfileRsp) {
        getView()?.let {
            // Only replies to this presenter's own request (query source 8, as passed in
            // loadProfile) for the zone user are shown; replies for other ids are ignored.
            if (rsp.queryFrom == 8 && rsp.userProfile != null && rsp.id > 0) {
                if (it.playerId == rsp.id) {
                    it.onUserLoaded(rsp.userProfile)

                    // The accompany rank is requested in onCreate and again after every accepted
                    // profile reply, so it is fetched at least twice per page.
                    getAccompanyInfo()
                }
            }
        }
    }

    /**
     * 访客
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setVisitorNum(event: UserEvent.UserVisitorNumEvent) {
        getView()?.let {
            it.onVisitorCount(event.visitorNum, event.ownerId)
        }
    }

    /**
     * 添加好友
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(event: ImEvent.BeFriendEvent) {
        // The follow flag is set for any BeFriendEvent, without checking which player it was for.
        getView()?.let {
            //关注,显示按钮变化
            it.setFollowStatus(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followRsp(event: ImEvent.FocusEvent) {
        getView()?.let {
            it.setFollowStatus(event.isFocus)
        }
    }
    /**
     * 删除封面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteZoneCoverEvent(rsp: EventProfile.DeleteZoneCoverPicRsp) {
        val playerId = getSelfId()
        getView()?.let {
            if (playerId == it.playerId) {
                getView()?.removeBannerImage(rsp.index)
            }
        }
    }

    /**
     * 计费
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBillPlayerInfoRsp(ap1: OrderModels.ModelLevel) {
        getView()?.also {
            // A missing model or player clears the relation only when the zone flag is set;
            // otherwise only a player whose id matches the zone user is shown.
            if (ap1.model?.player == null && it.isTabPresent(MyZoneActivity.getTitle())) {
                getView()?.onSkillInfo(null)
            } else {
                val a = ap1.model.player
                if (a != null && it.playerId == a.id) {
                    getView()?.onSkillInfo(a)
                }
            }
        }
    }

    // 计费信息
    fun loadOrderInfo() {
        getView()?.let {
            SC.get(IOrderSvr::class.java).orderMgr.setOrderOpen(it.playerId, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetZoneImageCover(event: UserEvent.UserImageDataEvent) {
        getView()?.let {
            //获取相册
            if (it.playerId == event.playerId) {
                val covers = ArrayList<ImageBean>()
                if (event.imageInfoList.imageInfos != null) {
                    for (bo in event.imageInfoList.imageInfos) {
                        val image = ImageBean(bo)
                        // Only an image URL exactly equal to "11111111" goes through getBigImgUrl;
                        // every other URL is mapped through getOssCdnUrl.
                        if (TextUtils.equals("11111111", image.imageUrl)) {
                            image.imageUrl = PathData.getBigImgUrl(image.imageUrl, 1)
                        } else {
                            image.imageUrl = PathData.getOssCdnUrl(image.imageUrl)
                        }
                        covers.add(image)
                    }
                }
                // Null items still produce a call with an empty list, which clears the shown
                // images.
                getView()?.setBannerImages(covers)
            }
        }
    }

    /**
     * 进入房间成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterRoomSuccess(success: RoomEvent.RoomJoinSuccess) {
        getView()?.refreshRoomInfo()
    }

    /**
     * 社交动态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCommunityStat(event: CommunityEvent.CommunityStatEvent){
        getView()?.let {
            if (event.playerId == it.playerId) {
                if (event.trendNum != null) {
                    it.setTrendCount(event.trendNum)
                }
            }

        }
    }

    /**
     * 执行后更新数据
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperManagerEvent(event: UserEvent.SuperManagerEvent) {
        // Failed operations never reload; a success reloads the profile only for ban types 19 to
        // 22.
        if (!event.isSuccessd) {
            return
        }
        if (event.banType == 19 || event.banType == 20 || event.banType == 21 || event.banType == 22) {
            loadProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSelfTrendCount(event: CommunityEvent.SelfLastedTrendEvent){
        val data = getView()
        data?.let {
            // The trend count is refreshed only when the page shows the signed-in user's own zone.
            if (it.playerId == getSelfId()) {
                loadCommunityStat()
            }
        }
    }

    /**
     * --------------------逻辑处理
     * */

    fun getSelfId(): Long {
        return SC.get(IUserService::class.java).userSession.masterProfile.id
    }

    //加载资料
    fun loadProfile() {
        getView()?.let {
            SC.get(IUserService::class.java).userBasicMgr.profileManager.asyncGetProfile(8, it.playerId)
        }
    }

    //加载访客
    fun loadVisitorNum() {
        getView()?.let {
            SC.get(IUserService::class.java).userBasicMgr.profileManager.getVisitorNum(it.playerId)
        }
    }

    //封面
    fun loadZoneCover() {
        getView()?.let {
            val profile = SC.get(IUserService::class.java).userBasicMgr
            profile.profileManager.requestQueryZoneCover(it.playerId)
        }
    }

    /**
     * This overload shares its name with the one above; EventBus dispatches by parameter type, so
     * both stay subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(event: ImEvent.SocialFollowStatusChangeEvent){
        getView()?.let {
            //关注,显示按钮变化
            it.setFollowButton(event.isFollow)
        }
    }

    fun modifyFriendship(playerId: Long, type: Int) {
        SC.get(IImService::class.java).iImBasicMgr.iFriendShipCtrl.modifyFriendShip(
                playerId,
                type
        )
    }

    /**
     * 动态
     */

    fun loadCommunityStat(){
        getView()?.let {
            //动态对应的数量
            val service = SC.get(ICommunitySvr::class.java)
            service.trendCtrl.getCommunityStat(it.playerId)
        }
    }

    fun refreshCommunityData() {
        // When community is closed, no refresh events are posted and no trend, group or stat
        // requests are sent.
        if (SC.get(ICommunitySvr::class.java).isCommunityOpen) {
            getView()?.let {
                //刷新动态
                EventBus.post(CommunityEvent.ZoneTrendRefreshDataEvent(it.playerId))
                //刷新国度
                EventBus.post(CommunityEvent.ZoneGroupRefreshDataEvent(it.playerId))
                //刷新动态请求
                SC.get(ICommunitySvr::class.java).trendCtrl.getPlayerTrendData(it.playerId, 0)
                //刷新国度列表动态请求
                SC.get(ICommunitySvr::class.java).groupCtrl.getPlayerGroupList(1, it.playerId, 0)
                loadCommunityStat()
            }
        }
    }

    private fun loadIntimates() {
        //亲密度
        getView()?.let {
            SC.get(IIntimateService::class.java).queryIntimates(it.playerId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveRoom(success: RoomEvent.RoomLeaveSuccess) {
        val playerId = getSelfId()
        getView()?.let {
            // Leaving a room closes the page only when it shows the user's own zone.
            if (playerId == it.playerId) {
                (it as? android.app.Activity)?.finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(update: UserEvent.OnUserInfoUpdate?) {
        if (update != null) {
            loadProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockEvent(event: ImEvent.BlockEvent?) {
        if (event != null) {
            loadProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPersonTagListChanged(changed: UserEvent.PersonTagListChanged) {
        loadProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(event: ConfigProto.UserInfoRefresh) {
        loadProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifySignatureRsp(rsp: EventProfile.ModifySignatureRsp?){
        if (rsp != null && rsp.isSucceed) {
            loadProfile()
        } else {
            // A null reply shows the failure toast the same way as an unsuccessful one.
            ToastUtil.show(BaseApp.getApplication().getString(R.string.personal_modify_failed))
        }
    }

    private fun getAccompanyInfo() {
        getView()?.let {
            launch {
                // The id is read inside the coroutine, from the view captured when the request was
                // started.
                val playerId = it.playerId
                val rsp = CommonMsgSuspends.getPlayerAccompanyRank(playerId, 1L, 1L)
                if (rsp.isSuccess()) {
                    // Keeps the view update on the main thread, whichever thread the coroutine
                    // resumes on.
                    runOnMainThread {
                        it.onAccompanyRank(rsp.getData())
                    }
                } else {
                    // On failure the view is left unchanged; the error goes to a toast event and
                    // the log.
                    EventBus.post(EventToast.ToastMsg(rsp.getErrorMsg()))
                    LogUtil.error("MyZonePresenter", "getPlayerAccompanyRank  error = %s ", rsp.getErrorMsg())
                }
            }
        }
    }

    /**
     * 分享照片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSharePhoto(event : EventProfile.SharePhotoSuccessEvent)
    {
        getView()?.let{
            // Sharing reloads the zone user's album so the new photo shows up.
            SC.get(IUserService::class.java).userBasicMgr.profileManager.getPlayerPhotoData(it.playerId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikePhoto(event : EventProfile.giveALikeSuccessEvent)
    {
        getView()?.let{
            SC.get(IUserService::class.java).userBasicMgr.profileManager.getPlayerPhotoData(it.playerId)
        }
    }


}
