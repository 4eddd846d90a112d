/*
 * Presents the player visiting card: it loads a player's profile, relays the card's actions to the
 * room, IM, user and effect services, and hands the replies back to the view. Requests leave
 * through service calls, and their results return as bus events that the main-thread subscribers
 * pass to the view. Each subscriber checks the view first, so events that arrive after the view is
 * gone are ignored. playerId and userBean hold the player on display; loadPlayer sets them, and
 * later events are matched against them.
 */
package com.vellara.app.user.ui.visitingcard

import android.text.TextUtils
import com.garradex.miya.service.activity.IActivityService
import com.garradex.miya.service.app.AppEvent
import com.garradex.miya.service.effect.IEffectEvent
import com.garradex.miya.service.effect.IEffectService
import com.garradex.miya.service.im.IImService
import com.garradex.miya.service.im.event.ImEvent
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserBean
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.EventProfile
import com.garradex.miya.service.user.event.EventToast
import com.garradex.miya.service.user.event.UserEvent
import com.garradex.miya.service.user.session.IUserSession
import com.lansabex.bridge.ArgList
import com.vellara.app.activitys.webview.LiveEvent
import com.vellara.app.user.model.UserModels
import com.vellara.service.protocol.suspends.CommonMsgSuspends
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode.MAIN
import app.proto.ChairMessages
import pb.nano.friend.GetPlayerAccompanyWithOtherRes

class VisitingPresenter : BasePresenter<VisitingView?>() {
    //活动服务接口
    private val activityService: IActivityService

    /**
     * Taken once in init with a non-null assertion, so it is never null after construction.
     */
    private val userSession: IUserSession
    /**
     * Null until a profile is cached or returned; getPlayerDataRsp replaces it, and
     * isRoomActivityTop and modifyGoodAccount treat null as not loaded.
     */
    private var userBean: IUserBean? = null
    /**
     * Set to -1 when no card is loaded; loadPlayer sets it and onDestroy resets it, and
     * playerEffect and modifyGoodAccount match events against it.
     */
    private var playerId: Long = -1

    @Subscribe(threadMode = MAIN)
    fun getCardHeight(event: LiveEvent.GetCardHeightEvent) {
        if (getView() != null) {
            // The argument list from the event goes to the view unchanged.
            val aArgList: ArgList = event.getaArgList()
            getView()!!.setCardHeight(aArgList)
        }
    }

    val isSelfRoom: Boolean
        get() {
            val mRoomSession =
                (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomSession
            // Reads the room session fresh on each call; the non-null assertions throw if there is
            // no room session.
            return mRoomSession!!.isSelfRoom
        }


    val isRoomManager: Boolean
        get() {
            val mRoomSession =
                (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomSession
            // Short-circuit order means masterInfo is read only when the room is not the user's
            // own, and the super-admin flag only when the user is not a room admin either.
            if (!mRoomSession!!.isSelfRoom && !mRoomSession.masterInfo!!.isSelfAdmin && !(ServiceLocator.get(IUserService::class.java) as IUserService).userSession!!.flagInfo!!.isSuperAdmin) {
                return false
            }
            return true
        }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debug("VisitingPresenter", "onDestroy")
        // Resetting the id means effect events for the old player no longer pass the id check in
        // playerEffect.
        playerId = -1
    }

    val isRoomActivityTop: Boolean
        get() {
            val topActivity = BaseApp.gStack.topActivity
            if (topActivity == null || topActivity.javaClass == null) {
                return false
            }

            // With no profile loaded the card reports false even when the room screen is on top.
            if (userBean == null) {
                return false
            }

            LogUtil.debug(
                "VisitingPresenter",
                " onRewordClick topActivity name = %s .",
                BaseApp.gStack.topActivity!!.localClassName
            )

            // The match is by simple class name, so only a class named exactly RoomActivity
            // counts.
            if ("RoomActivity" == topActivity.javaClass.simpleName) {
                return true
            } else {
                return false
            }
        }


    /**
     * 查看资料拉取用户数据
     *
     * @param playerId
     */
    fun loadPlayer(playerId: Long) {
        // The id is stored before any lookup, so effect events for this player are accepted even
        // before the profile arrives.
        this.playerId = playerId
        userBean = userSession!!.getUserBean(playerId)
        // Shows the cached bean at once; the fresh copy requested below redraws the card when
        // getPlayerDataRsp receives it.
        if (userBean != null && getView() != null) {
            getView()!!.setPlayerView(userBean)
        }
        (ServiceLocator.get(IUserService::class.java) as IUserService).userBasicMgr!!.profileManager!!
            .asyncGetProfile(1, playerId)
    }

    /**
     * 获取用户数据返回
     *
     * @param rsp
     */
    @Subscribe(threadMode = MAIN)
    fun getPlayerDataRsp(rsp: EventProfile.GetProfileRsp) {
        LogUtil.debug(
            "UserVisiting",
            "getPlayerDataRsp  queryFrom = %d ",
            rsp.queryFrom
        )
        // Only replies tagged 1, the tag passed by loadPlayer, are this card's: they replace
        // userBean and redraw the card, and a null profile among them shows the failure toast.
        if (rsp.queryFrom != 1) {
            return
        }

        userBean = rsp.userProfile
        if (userBean == null) {
            ToastUtil.show("获取用户信息失败")
            return
        }

        // If the view is gone, the new profile is still kept in userBean.
        val view: VisitingView = getView() ?: return
        view.setPlayerView(userBean)
    }

    /**
     * set和unset用户为管理
     *
     * @param playerId
     * @param type
     */
    fun setRoomAdmin2(playerId: Long, type: Int) {
        val roomBasicMgr =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomBasicMgr
        // type is passed through unchanged; a success comes back as OnRoomAdminSetSuccess, which
        // redraws the card.
        roomBasicMgr!!.settingCtrl!!.setRoomAdmin(playerId, type)
    }

    /**
     * 添加和解除用户关注
     *
     * @param playerId
     * @param type
     */
    fun modifyFriendship(playerId: Long, type: Int) {
        val iImBasicMgr = (ServiceLocator.get(IImService::class.java) as IImService)!!
            .iImBasicMgr
        // type is forwarded unchanged to the friendship control.
        iImBasicMgr!!.iFriendShipCtrl!!.modifyFriendShip(playerId, type)
    }

    /**
     * 添加关注返回
     */
    @Subscribe(threadMode = MAIN)
    fun beFriendRsp(event: ImEvent.SocialFollowStatusChangeEvent) {
        if (getView() != null) {
            // This event and FocusEvent both drive the same onFollowChanged callback.
            getView()!!.onFollowChanged(event.isFollow)
        }
    }

    @Subscribe(threadMode = MAIN)
    fun scenePlayerRsp(event: RoomEvent.ScenePlayerEvent) {
        if (getView() != null) {
            // The scene player (rank and mic ban, per queryScenePlayer) goes to the view
            // unchanged.
            val mCuMeScenePlayer = event.scenePlayer
            getView()!!.onScenePlayer(mCuMeScenePlayer)
        }
    }

    /**
     * 关注返回
     */
    @Subscribe(threadMode = MAIN)
    fun followRsp(event: ImEvent.FocusEvent) {
        val view: VisitingView = getView() ?: return
        view.onFollowChanged(event.isFocus)
    }

    /**
     * 修改屏蔽返回
     */
    @Subscribe(threadMode = MAIN)
    fun blockRsp(event: ImEvent.BlockEvent) {
        val view: VisitingView = getView() ?: return
        view.onUnfollowed(event.isBlock)
    }

    /**
     * 关闭visitcard
     */
    @Subscribe(threadMode = MAIN)
    fun dismissVisitCard(payload: UserModels.EmptyPayload?) {
        // Any EmptyPayload on the bus closes the card; the payload itself, even null, is not read.
        if (getView() != null) {
            getView()!!.dismiss()
        }
    }

    @Subscribe(threadMode = MAIN)
    fun onModifyFriendNameRsp(event: ImEvent.ModifyFriendNameEvent?) {
        // Success is judged only by a non-null new name, and the toast appears whether or not a
        // view is attached.
        if (event == null || event.reName == null) {
            ToastUtil.show("修改备注失败")
        } else {
            ToastUtil.show("修改备注成功")
        }
    }

    @Subscribe(threadMode = MAIN)
    fun playerEffect(event: IEffectEvent.PlayerEffectEvent?) {
        LogUtil.debug("VisitingPresenter", "playerEffect")
        // Null or empty effect lists are dropped before any service call.
        if (event == null || event.effects == null || event.effects.size <= 0) {
            return
        }

        val playerId = this.playerId
        val eventPlayerId: Long? = event.playerId
        // Only effects for the player on this card apply, so after onDestroy sets the id to -1
        // real players' events are dropped.
        if (eventPlayerId == null || playerId != eventPlayerId) {
            return
        }

        // The effect service picks from the event's effect list using the fixed value 5; a null
        // answer leaves the card unchanged.
        val effectInfo: app.proto.CommonProtos.EffectConfig? = (ServiceLocator
            .get(IEffectService::class.java) as IEffectService).getEffect(
            event.effects, 5
        )
        val view: VisitingView? = getView()
        if (effectInfo == null || view == null) {
            return
        }

        view.setPlayerEffect(effectInfo)
    }

    fun postVisitCardEvent() {
        // Called before loadPlayer, the record carries id -1 and a null bean.
        EventBus.post(UserModels.UserRecord(playerId, userBean))
    }

    @Subscribe(threadMode = MAIN)
    fun modifyGoodAccount(account: UserEvent.setUseGoodAccount?) {
        val view: VisitingView = getView() ?: return
        // Ignored until a profile is loaded.
        if (account == null || userBean == null) {
            return
        }

        // The view learns only whether the changed account belongs to this card's player: true
        // when the ids match, false otherwise.
        view.onAccompanyChanged(account.playerId == playerId)
    }

    /**
     * 开关状态变化，只处理类型28
     */
    @Subscribe(threadMode = MAIN)
    fun OnOffStatusAction(event: AppEvent.OnOffEvent?) {
        val view: VisitingView = getView() ?: return
        if (event == null || event.type != 28) {
            return
        }

        view.showLottieCardAction()
    }

    /** The player as the room lists him (his rank and mic ban), answered by ScenePlayerEvent when not at hand. */
    fun queryScenePlayer(playerId: Long) {
        ServiceLocator.get(IRoomService::class.java).roomBasicMgr.userListCtrl.queryPlayer(playerId)
    }

    /** Opens or closes the mic of a chair. */
    fun switchChairMic(chairId: Int, enable: Boolean) {
        ServiceLocator.get(IRoomService::class.java).roomBasicMgr.chairCtrl.setChairStatus(chairId, enable)
    }

    /**
     * Looks up the player's chair in the room's chair info, then asks the chair control to remove
     * him from that chair.
     */
    fun kickFromChair(playerId: Long) {
        val roomSession =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomSession
        val chairId = roomSession!!.chairsInfo!!.findChairIdByPlayerId(playerId)
        val roomBasicMgr =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomBasicMgr
        roomBasicMgr!!.chairCtrl!!.leaveChair(playerId, chairId)
    }

    /**
     * 刷新座位信息
     *
     * @param playerId
     */
    fun refreshPlayer(playerId: Long) {
        val view: VisitingView? = getView()
        // Only tells the view to drop the player; no request is sent.
        view?.onKickPlayer(playerId)
    }

    /**
     * 踢出房间
     *
     * @param playerId
     */
    fun kickOutOfRoom(playerId: Long) {
        (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomBasicMgr!!.kickoutRoom(
            playerId
        )
    }

    /**
     * 禁麦/解禁
     *
     * @param playerId
     * @param mute
     */
    fun muteChair2(playerId: Long, mute: Boolean) {
        val roomBasicMgr =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomBasicMgr
        // The chair control takes the mute flag first and the player id second.
        roomBasicMgr!!.chairCtrl!!.muteChair(mute, playerId)
    }

    /**
     * 禁言
     *
     * @param playerId
     */
    fun forbidSpeak2(playerId: Long) {
        val roomBasicMgr =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomBasicMgr
        // Every call sends the fixed value 180 with the player id.
        roomBasicMgr!!.talkCtrl!!.forbidSpeak(
            playerId,
            180
        )
    }

    fun isOnChair(i: Long): Boolean {
        val mRoomSession =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomSession
        // True when the chair info finds the player on any chair.
        return mRoomSession!!.chairsInfo!!.findPlayerOnChairs(i) != null
    }

    val isSelfPlayer: Boolean
        get() {
            // Compares the view's own player id, not this presenter's playerId, with the logged-in
            // profile id; without a view it is false.
            val view = getView()
            if (view != null) {
                val viewPlayer = view.playerId
                val userService =
                    (ServiceLocator.get(IUserService::class.java)) as IUserService
                val selfId = userService.userSession.masterProfile!!.id
                if (viewPlayer == selfId) {
                    return true
                }
            }
            return false
        }

    val isMasterOnChair: Boolean
        get() {
            val mRoomSession =
                (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomSession
            val mMasterInfo = mRoomSession!!.masterInfo
            // Uses the room session's own id for the user, so it is true when that id sits on a
            // chair.
            return isOnChair(mMasterInfo!!.myId)
        }

    fun leaveOwnChair() {
        val roomBasicMgr =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomBasicMgr
        val chairCtrl = roomBasicMgr!!.chairCtrl
        val masterId = (ServiceLocator.get(IUserService::class.java) as IUserService).userSession!!.masterProfile!!.id
        val roomSession =
            (ServiceLocator.get(IRoomService::class.java) as IRoomService)!!.roomSession
        // The user id comes from the user service while the chair id comes from the room session's
        // findMyChairId.
        chairCtrl!!.leaveChair(masterId, roomSession!!.chairsInfo!!.findMyChairId())
    }

    @Subscribe(threadMode = MAIN)
    fun OnRoomAdminSetSuccess(success: RoomEvent.OnRoomAdminSetSuccess?) {
        if (getView() != null) {
            // Redraws with the cached bean; no fresh profile is fetched after an admin change.
            getView()!!.setPlayerView(userBean)
        }
    }

    fun setFlag(flagType: Int, flag: Boolean) {
        val mRequest = ChairMessages.SetFlagReq()
        mRequest.type = flagType
        // The value is inverted: setFlag(t, true) sends value 0 and setFlag(t, false) sends value
        // 1.
        mRequest.value = if (!flag) 1 else 0
        // The same request object fills both constructor parameters.
        SetFlagTask(mRequest, mRequest).execute()
    }

    @Subscribe(threadMode = MAIN)
    fun on(event: ChairMessages.ChairMicSpeakEvent) {
        val view: VisitingView? = getView()
        if (view == null) {
            return
        }
        // The mic speak event goes to the view unchanged.
        view.onMicSpeak(event)
    }

    /**
     * 查询是否有超清认证
     *
     * @param playerId
     */
    fun queryHighQualityAuth(playerId: Long) {
        (ServiceLocator.get(IUserService::class.java) as IUserService).userBasicMgr!!
            .profileManager!!.queryUserHighQualityAuth(playerId)
    }

    /**
     * 超清认证查询返回
     *
     * @param event
     */
    @Subscribe(threadMode = MAIN)
    fun onUserHighQualityAuthEvent(event: UserEvent.UserHighQualityAuthEvent) {
        val view = getView() ?: return
        // The auth result from queryHighQualityAuth goes to the view unchanged.
        view.onHighQualityAuth(event)
    }

    fun getPlayerAccompanyWithOther(
        mPlayerId: Long,
        result: ((GetPlayerAccompanyWithOtherRes?) -> Unit)
    ) {
        // The query runs in a coroutine and suspends without blocking the caller, and result is
        // invoked exactly once from inside it.
        launch {
            val playerAccompanyResponse =
                CommonMsgSuspends.queryPlayerAccompany(mPlayerId, this@VisitingPresenter)

            if (playerAccompanyResponse.isSuccess()) {
                // The data is passed as returned.
                result.invoke(playerAccompanyResponse.getData())
            } else {
                EventBus.post(EventToast.ToastMsg(playerAccompanyResponse.getError()))
                LogUtil.error(
                    "VisitingPresenter",
                    "getPlayerAccompanyWithOther  error = %s ",
                    playerAccompanyResponse.getError()
                )
                // On failure the error is posted as a toast event and logged, then the callback
                // gets null, so callers must handle null.
                result.invoke(null)
            }

        }
    }

    fun checkEntranceShow(mPlayerId: Long) {
        val entranceInfoList = activityService.entranceList
        // Only the last entrance in the list is checked, and an empty list does nothing.
        if (entranceInfoList.size > 0) {
            val entranceInfo = entranceInfoList[entranceInfoList.size - 1]
            val currentTimeStamp = System.currentTimeMillis() / 1000
            // The entrance is live when the current time in seconds lies within startTime and
            // endTime, both ends inclusive, and its link is non-empty.
            if (currentTimeStamp >= entranceInfo.startTime && currentTimeStamp <= entranceInfo.endTime && !TextUtils.isEmpty(
                    entranceInfo.link
                )
            ) {
                getView()
            }
        }
    }

    init {
        LogUtil.info("Visiting", "VisitingPresenter")
        // Services are resolved once here and reused for the presenter's life.
        activityService =
            (ServiceLocator.get(IActivityService::class.java)) as IActivityService
        val userService =
            (ServiceLocator.get(IUserService::class.java)) as IUserService
        // The non-null assertion makes construction throw if the user service has no session.
        userSession = userService.userSession!!
    }
}
