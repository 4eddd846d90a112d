/*
 * Presents the seats of a dating room: it reacts to room, chair and VIP events from the event bus
 * by asking the view to redraw one chair or all of them, and passes host and guest actions on to
 * suspend API calls or to the room's chair control. The date state, the date id, the per-user
 * dating info and the VIP id are read from the CP service's dating session each time they are
 * needed, so the presenter keeps no copy of its own. The date info is requested when the view is
 * created and again after a room join with code 0. Each server call runs in launch, and on failure
 * it shows the returned message as a toast and logs it.
 */
package com.talrelin.miya.module.cp.view

import androidx.collection.LongSparseArray
import com.garradex.miya.service.cp.ICPService
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.user.IUserService
import com.vellara.app.room.entry.RoomEntryModels
import com.vellara.app.room.common.RoomBaseView as BaseRoomPresenter
import com.vellara.app.room.home.chair.userchair.RoomCommonEffectView
import com.vellara.service.protocol.suspends.SuspendApi
import com.vellara.skin.R
import com.talrelin.miya.module.cp.event.PublishEvents
import com.talrelin.miya.module.cp.service.CPService
import com.dalvenix.core.EventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.launch
import com.dalsarel.DisplayUtil
import app.proto.ChairMessages
import proto.cp.CpProto
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val TAG = "CPDating"
/**
 * Shorthand so the handlers can write view; it is treated as nullable, so every use goes through a
 * safe call.
 */
private val CpChairsViewPresenter.view get() = getView()

class CpChairsViewPresenter : BaseRoomPresenter<CpChairsView>() {

    // The view is not filled here; onBlindDateInfoSuccess does that later by reading the session.
    override fun onCreateView() {
        super.onCreateView()
        // 获取相亲房信息
        ServiceLocator.getImpl(CPService::class.java).getBlindDateInfo()
    }

    @Subscribe
    fun onEnterRoomSuccess(success: RoomEvent.RoomJoinSuccess) {
        // Only a join with code 0 triggers a new fetch; any other code is ignored.
        when (success.code) {
            0 -> {
                // 获取相亲房信息
                ServiceLocator.getImpl(CPService::class.java).getBlindDateInfo()
            }
        }
    }


    // Sticky, so a VIP event posted before this presenter registered is still delivered. It is
    // removed after handling so it is not delivered again. Only the current user becoming VIP
    // redraws the VIP seat.
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBecomeVip(vip: PublishEvents.VipInfoEvent) {
        val uid: Long = vip.vipInfo.player.id
        //如果是自己成为vip,执行下面代码
        if (uid == getMyUserId()) {
            view?.refreshVipSeat()
        }

        EventBus.removeStickyEvent(vip)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlindDateInfoSuccess(event: PublishEvents.BlindDateInfoEvent) {
        // The event's payload is not used; the info is taken from the session, so the session must
        // already hold it when the event arrives.
        val blindDateInfo =
                ServiceLocator.getImpl(CPService::class.java).cpDatingSession.blindDateInfo
        //房间状态刷新
        view?.showBlindDateInfo(blindDateInfo)
    }

    /**
     * 麦位说话状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairSpeakChangeEvent(changeEvent: ChairMessages.ChairMicSpeakEvent) {
        // An event for a chair with no info is dropped; otherwise the new speaking flag is stored
        // on the cached chair and only that chair is redrawn.
        val chairInfo = getChairInfo(changeEvent.chairId)
        if (chairInfo == null) {
            return
        }

        chairInfo.chair?.speakStatus = changeEvent.speaking

        view?.refreshChair(chairInfo.chair.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun on(event: RoomEvent.ChangeRoomPage) {
        // Keeps the view's page index in step with the room's page changes.
        view?.setPageIndex(event.curIndex)
    }

    /** 获得当前状态*/
    val blindDateState: Int
        get() = ServiceLocator.getImpl(CPService::class.java).cpDatingSession.blindDateInfo.state;

    //设置房间状态
    fun setCurState(state: Int) {
        // On success only a log line is written; this method does no view refresh.
        launch {
            val result = SuspendApi.setCurState(state, this@CpChairsViewPresenter)
            if (result.isSuccess) {
                LogUtil.d(TAG, "setCurstate Success  state=%d", state)
            } else {
                ToastUtil.show(result.message)
                LogUtil.e(TAG, "setCurState error->%s", result.message)
            }
        }
    }

    //选择感兴趣对象
    fun chooseInterestPlayer(chairId: Int, type: Int) {
        val chairInfo = getChairInfo(chairId)
        // An empty seat sends no request. The type is passed through unchanged; moveChair
        // documents 1 as pick and 0 as drop.
        if (chairInfo?.chair?.player == null) return
        launch {
            val result = SuspendApi.chooseInterestPlayer(chairInfo.chair.player.id, type, this@CpChairsViewPresenter)
            if (result.isSuccess) {
                LogUtil.d(TAG, "chooseInterestPlayer Success chairId=%d type=%d ", chairId, type)
            } else {
                ToastUtil.show(result.message)
                LogUtil.e(TAG, "chooseInterestPlayer error->%s", result.message)
            }
        }
    }

    fun publishChairUid(chairId: Int) {
        // Publishes a list of at most one uid. A seated player with id 0 sends an empty list, and
        // an empty seat sends nothing.
        val player = getChairInfo(chairId)?.chair?.player ?: return
        val uids = arrayListOf<Long>();
        if (player.id != 0L) {
            uids.add(player.id);
        }
        publishResult(uids)
    }

    //矫正麦位名单
    fun publishInterestedPlayers() {
        val uids = arrayListOf<Long>()
        val uids2 = getCpUserInfoMap();
        // Walks chairs 0 through 9 and collects the playerId of each seated player whose dating
        // info exists and whose status is not 1. For example, players on chairs 2 and 5 with
        // statuses 0 and 1 yield only chair 2's id. Seats with no player or no info are skipped.
        for (i in 0..9) {
            val player = getChairInfo(i)?.chair?.player ?: continue;
            val cpUserInfo = uids2.get(player.id);
            if (cpUserInfo != null && cpUserInfo.status != 1) {
                uids.add(cpUserInfo.playerId)
            }
        }
        publishResult(uids)
    }


    //发布结果
    fun publishResult(uids: ArrayList<Long>) {
        launch {
            // The date id is read inside the coroutine, at send time, and sent along with the uid
            // list.
            val uid = ServiceLocator.getImpl(CPService::class.java).cpDatingSession.blindDateInfo.id;
            val result = SuspendApi.publishResult(uid, uids, this@CpChairsViewPresenter)
            if (result.isSuccess) {
                LogUtil.i(TAG, "publicResult Success ")
            } else {
                ToastUtil.show(result.message)
                LogUtil.e(TAG, "publicResult error->%s", result.message)
            }
        }
    }

    //结束相亲房
    fun endBlindDate() {
        launch {
            // The date to end is the one whose id the session holds when the coroutine runs.
            val uid = ServiceLocator.getImpl(CPService::class.java).cpDatingSession.blindDateInfo.id;
            val result = SuspendApi.endBlindDate(uid, this@CpChairsViewPresenter)
            if (result.isSuccess) {
                LogUtil.i(TAG, "endBlindDate Success")
            } else {
                ToastUtil.show(result.message)
                LogUtil.e(TAG, "endBlindDate error->%s", result.message)
            }
        }
    }


    // Dating info per user, keyed by player id, which is how publishInterestedPlayers looks it up.
    private fun getCpUserInfoMap(): LongSparseArray<CpProto.DateUser> {
        return ServiceLocator.getImpl(CPService::class.java).cpDatingSession.cpUserInfo
    }

    private fun getCpUserInfo2(uid: Long): CpProto.DateUser? {
        return ServiceLocator.getImpl(CPService::class.java).cpDatingSession.getCpUserInfo(uid)
    }


    fun getVipPlayerId2(): Long {
        return ServiceLocator.getImpl(CPService::class.java).cpDatingSession.vipPlayerId
    }

    // Handles two kinds of seat view. A CpChairItemView gets the chair and its player's dating
    // info, looked up with uid 0 when the seat is empty. A CpManagerChairView gets only the chair.
    // Any other view type is left unbound.
    fun bindChairView(chairItemView: RoomCommonEffectView, chairId: Int) {
        val chairInfo = getChairInfo(chairId)
        if (chairItemView is CpChairItemView) {
            var uid: Long = 0
            val player = chairInfo?.chair?.player
            if (chairInfo != null && player != null) {
                uid = player.id
            }
            chairItemView.bindChair(chairInfo, getCpUserInfo2(uid), chairId)
        } else if (chairItemView is CpManagerChairView) {
            chairItemView.setChairData(chairInfo, chairId)
        }
    }

    // When a seat is taken, an ordinary user clicking someone else's seat opens that player's
    // target page. A click on the user's own seat, or any click by an admin or the owner, posts
    // EnterOptions. When a seat is empty, chair 9 seats a VIP or shows the VIP dialog, chair 0
    // seats an admin or the owner, and any other chair opens the chair menu for admins and owners
    // or the ranking dialog for everyone else.
    fun onChairClick(chairId: Int) {
        val bean = getChairInfo(chairId)
        //如果是座位
        if (bean == null || bean.chair == null) return

        val playerInfo = bean.chair.player
        if (playerInfo != null) {
            //上下小程序的逻辑，首先要判断是管理员还是房主
            if (!isMe(playerInfo.id) && !isMeAdmin && !isMeRoomOwner) {
                //进入玩家详情界面
                EventBus.post(RoomEntryModels.EnterTarget(playerInfo))
                Report.ShowHalfGiftPageFromMic()
            } else {
                autoEnterChair(bean.chair, chairId)
            }
        } else {
            if (chairId == 9) {
                //播放VIP位置更升级
                val hasVip = ServiceLocator.getImpl(CPService::class.java).cpDatingSession.isMeVip;
                if (hasVip)
                    sitVipSeat()
                else
                //无论是谁，都执行这个逻辑
                    showVipDialog()
            } else if (chairId == 0) {
                //上升级
                if (isMeAdmin || isMeRoomOwner) {
                    val userService = ServiceLocator.get(IUserService::class.java)
                    val userSession = userService.userSession
                    val user = userSession.masterProfile
                    // Seats the master profile's own id on chair 0.
                    sitChair(0, user.id)
                } else {
                    ToastUtil.show("您不是管理员，不能上此麦")
                }
            } else {
                //拥有房间管理权限   需要考虑管理员   上升级 设置麦位小程序的逻辑
                if (isMeAdmin || isMeRoomOwner) {
                    // The menu receives two flags: whether the chair's speakStatus is 0, and
                    // whether it is locked (locked == 1).
                    view?.showChairMenu(
                        chairId,
                        bean.chair.speakStatus == 0,
                        bean.chair.locked == 1
                    )
                } else {
                    //相亲房所有用户能查看
                    showCpRankingDialog2(chairId)
                }

            }
        }
    }


    private fun autoEnterChair(chair: ChairMessages.ChairInfo?, chairId: Int) {
        if (chair?.player != null) {
            // Posts the seat's player id, the flag true and the chair id; nothing is posted for an
            // empty seat.
            EventBus.post(
                RoomEntryModels.EnterOptions(
                    chair.player.id,
                    true,
                    chairId
                )
            )
        }
    }

    /**
     * 麦位玩家信息变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairPlayerChangeEvent(event: RoomEvent.ChairPlayerChange) {
        LogUtil.d(TAG, "chairPlayerChangeEvent -- roomChair chairId:%d", event.chairId)

        // Redraws the changed chair first, then all chairs.
        view?.refreshChair(event.chairId)
        view?.refreshAll()

    }

    /**
     * 麦位变化（上下麦，切麦位）
     * 补充刷新所有插槽的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairMoveChangeEvent(changeEvent: RoomEvent.ChairMoveChange) {
        // Both the chair left and the chair joined are redrawn before the full refresh.
        view?.refreshChair(changeEvent.fromChairId)
        view?.refreshChair(changeEvent.toChairId)
        view?.refreshAll()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBanSpeakEvent(canSpeakChange: RoomEvent.ChairCanSpeakChange) {
        // Room pattern 21 ignores this event completely.
        if (roomPattern == 21) return

        val chairSpeak = canSpeakChange.chairSpeak
        val uid = chairSpeak.playerId
        val banned = chairSpeak.banned
        // Only the affected user gets a toast saying whether they were banned or released; the
        // chair is redrawn for everyone.
        if (isMe(uid)) {
            if (banned) {
                ToastUtil.show(DisplayUtil.getString(R.string.baned_mic_limit_of_u))
            } else {
                ToastUtil.show(DisplayUtil.getString(R.string.relieve_mic_limit))
            }
        }

        view?.refreshChair(canSpeakChange.chairId)
    }

    /**
     * 麦位状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(statusChange: RoomEvent.ChairStatusChange) {
        view?.refreshChair(statusChange.chairId)
    }

    /**
     * 麦位的音乐改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChairSoundEvent(soundUpdate: RoomEvent.ChairSoundUpdate) {
        if (view != null) {
            val chair = soundUpdate.chair
            // Sound updates reach the view unless the room pattern is 20.
            if (roomPattern != 20) {
                view?.refreshChairSound(chair)
            }
        }
    }

    private fun showCpRankingDialog2(chairId: Int) {
        ServiceLocator.getImpl(CPService::class.java).cpDatingManager.showCpRankingDialog(chairId);
    }

    fun setChairSpeakStatus(chairId: Int, canSpeak: Boolean) {
        val request = ChairMessages.ChairSpeakRequest()
        request.chairId = chairId
        // canSpeak true sends status 0 and false sends status 1; the request runs through
        // SetChairSpeakCallback.
        request.status = if (!canSpeak) 1 else 0
        SetChairSpeakCallback(request).execute()
    }

    fun showCpRanking(chairId: Int) {
        showCpRankingDialog2(chairId);
    }

    private fun showVipDialog() {
        // Reached through the ICPService interface, while the rest of the class uses the CPService
        // implementation.
        ServiceLocator.get(ICPService::class.java).cpDatingManager.showCpVipDialog();
    }

    fun leaveMike2() {
        // Leaves whichever chair the current user occupies, using their current chair id and user
        // id.
        leaveMike(getMyChairId(), getMyUserId())
    }

    //相亲vip点开
    fun sitVipSeat() {
        launch {
            // Asks the server to seat the current user on the VIP seat; chair changes then come in
            // as room events.
            val result = SuspendApi.sitVipSeat(this@CpChairsViewPresenter)
            if (result.isSuccess) {
                LogUtil.i(TAG, "VIPSit Success")
            } else {
                ToastUtil.show(result.message)
                LogUtil.e(TAG, "VIPSit error->%s", result.message)
            }
        }
    }

    /** The date's current step (its state). */
    fun getStep(): Int = blindDateState

    /** The host moves the date on to the step after the current one. */
    fun nextStep() = setCurState(blindDateState + 1)

    // Jumps straight to any step, while nextStep adds one to the current state; for example, state
    // 2 goes to 3.
    fun chooseStep(step: Int) = setCurState(step)

    /** The VIP's id: while the VIP sits elsewhere the VIP seat is hidden. */
    fun getCpUserId(): Long = getVipPlayerId2()

    fun leaveChair() = leaveMike2()

    /** A guest picks (1) or drops (0) the one on that seat as the one they like. */
    fun moveChair(chairId: Int, choose: Int) = chooseInterestPlayer(chairId, choose)

    /** The host publishes the pick of the guest on that seat. */
    fun chooseChair(chairId: Int) = publishChairUid(chairId)

    fun publishAll() = publishInterestedPlayers()

    // open is passed as canSpeak, so true sends status 0.
    fun setChairMic(chairId: Int, open: Boolean) = setChairSpeakStatus(chairId, open)

    fun unlockAllChairs() = lockAllChairs()

    /** Hold someone onto the seat: the room's user list, for that seat. */
    fun optChair(chairId: Int) = EventBus.post(RoomEvent.ShowRoomUserDialogEvent(chairId))

    fun lockAllChairs() {
        val roomService = ServiceLocator.get(IRoomService::class.java)
        val roomBasicMgr = roomService.roomBasicMgr
        // Passes false to the chair control's all-chair call, and unlockAllChairs makes this same
        // call.
        roomBasicMgr.chairCtrl.lockOrOpenAllChair(false)
    }

}
