/*
 * Drives a room's gift-sending panel. On creation it requests the room's gift configuration for
 * the view, and EventBus subscribers push later configuration and online-count updates to the same
 * view. Callers fill selectedPlayers before calling sendGift. sendGift looks the gift up by id,
 * validates it, then sends it one of three ways: as free flowers, as a time-limited bag gift or as
 * a plain batch gift. The report after a batch send reads selectedPlayers again, so the list must
 * stay unchanged between the send and the report.
 */
package com.vellara.app.room.plugin.live

import android.view.View
import com.garradex.miya.service.bag.IBagService
import com.garradex.miya.service.gift.IGiftEvent
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftsBean
import com.garradex.miya.service.report.Report
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.room.bean.PlayerBean
import com.garradex.miya.service.user.IUserService
import com.garradex.miya.service.user.event.UserEvent
import com.dalsarel.DisplayUtil
import com.vellara.service.protocol.suspends.GiftConfigRequest
import com.vellara.skin.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PresentGiftFloatingPresenter : BasePresenter<PresentGiftView>() {

    /**
     * Current recipients, read by every send path and by the report. sendGift clears the list only
     * when a single-target gift has more than one player selected; otherwise its contents are left
     * to callers.
     */
    val selectedPlayers = ArrayList<PlayerBean>()

    override fun onCreate() {
        super.onCreate()
        fetchPresentGiftConfig()
    }

    private fun fetchPresentGiftConfig() {
        launch {
            // The room id is read from the current room session at run time, inside the coroutine.
            val roomId = ServiceLocator.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
            val resp = GiftConfigRequest.fetch(roomId, this@PresentGiftFloatingPresenter)
            val data = resp.getData()
            // A failed response or null data leaves the view unchanged and shows no message.
            if (resp.isSuccess() && null != data) {
                getView()?.showGift(data.config)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatchSendGifConfEvent(event: IGiftEvent.BatchSendGifConfEvent) {
        // A null configuration in the event is ignored.
        event.mBatchSendGiftConf?.let {
            getView()?.showGift(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePresentGiftUiEvent(event: RoomEvent.UpdatePresentGiftUiEvent) {
        // The online count is refreshed through the presenter's launch helper on the main
        // dispatcher, not directly in the subscriber.
        launch(Dispatchers.Main, 500) {
            getView()?.updateOnlineCount()
        }
    }

    fun sendGift(giftId : Int){
        val it = ServiceLocator.get(IGiftService::class.java).getIdGiftBean(giftId)
        // Checks run in a fixed order: an unknown id hides the panel, coupon gifts are refused,
        // then checkGiftSendable, then the multi-target rule. A send is issued only after every
        // check passes.
        if (it == null) {
            getView()?.setShowStatus(View.GONE)
            return
        } else {
            if (it.coupon != null) {
                ToastUtil.show("优惠劵不能赠送哦！~")
                return
            }
            if (!checkGiftSendable(it)) return
            // Example: two players selected for a gift with allowMultiTarget false shows a message
            // and empties the selection, so targets must be picked again.
            if (!it.giftConfigItem.allowMultiTarget && selectedPlayers.size > 1) {
                ToastUtil.show("该礼物只能赠送1个目标哦~")
                selectedPlayers.clear()
                return
            }
            // Gift id 8 skips the batch send and the report, and goes through sendFlowerToPlayers
            // instead.
            if (it.giftId == 8) {
                sendFlowerToPlayers(selectedPlayers)
                return
            }
            val players = ArrayList<Long>()
            selectedPlayers.forEach {player->players.add(player.id) }
            // Type 16 needs a time-limited bag item found by limitTimeId, and that item's gift
            // field becomes the last sendBatchGift argument. Other types pass 0 there.
            if (it.type == 16) {
                val timeLimitGift = ServiceLocator.get(IBagService::class.java).getTimeLimitBagItem(it.limitTimeId)
                if (timeLimitGift == null) {
                    LogUtil.w("PresentGiftFloatingPresent", "Send LimitTime Gift , gift == null")
                    ToastUtil.show("赠送失败")
                    return
                }
                ServiceLocator.get(IGiftService::class.java).sendBatchGift(players, it.giftId, 1, "", timeLimitGift.gift)
                reportGiftSent(it)
            } else {
                ServiceLocator.get(IGiftService::class.java).sendBatchGift(players, it.giftId, 1, "", 0)
                reportGiftSent(it)
            }
        }

    }

    private fun reportGiftSent(bean: GiftsBean) {
        // Every figure assumes one gift per target; for example, price 50 with 3 targets adds 150
        // to CostDiamondInRoom.
        Report.TimesSendGift(true, selectedPlayers.size, 1, bean.giftId)
        Report.countPlus("TimesSendGiftInRoom")
        Report.valuePlus("CostDiamondInRoom", bean.price * 1 * selectedPlayers.size)
    }

    private fun sendFlowerToPlayers(players: ArrayList<PlayerBean>) {
        val flower = ServiceLocator.get(IGiftService::class.java).onlineFlower
        val onlineFlowerCount = flower.count
        // A flower count of zero or below refuses the send with the not-enough-flowers message.
        if (onlineFlowerCount <= 0) {
            ToastUtil.show(DisplayUtil.getString(R.string.gift_not_suffice_flower))
            return
        }
        val needFlowerCount = 1
        if (onlineFlowerCount < needFlowerCount) {
            ToastUtil.show("您只有 $onlineFlowerCount 朵免费鲜花哦")
            return
        }
        // Player ids are copied in selection order into a primitive array, which is passed to
        // sendFlower in one call.
        val targets = LongArray(players.size)
        for (i in targets.indices) {
            targets[i] = players[i].id
        }
        sendFlowers(targets)
    }

    private fun sendFlowers(targets: LongArray) {
        ServiceLocator.get(IGiftService::class.java).sendFlower(targets)
    }

    /**
     * 检查礼物是否能够被当前用户发送
     *
     * @return true 能, false 不能
     */
    private fun checkGiftSendable(bean: GiftsBean): Boolean {
        //选中的目标人个数
        val playerCount = selectedPlayers.size
        if (playerCount <= 0) {
            //没有选择被赠送的目标，此时不刷新赠送界面ui
            ToastUtil.show(DisplayUtil.getString(R.string.gift_not_choose_target))
            return false
        }

        //钻石不足提示
        val giftCount = 1
        // Cost is one gift per target at the configured price; for example, price 100 with 3
        // targets gives 300.
        val costGold = giftCount * bean.giftConfigItem.price * playerCount
        val bagItemNum = ServiceLocator.get(IBagService::class.java).getBagItemNum(bean.giftConfigItem.bagItemId)
        // Gold is checked only when the bag holds none of this gift's bag item. With one or more
        // in the bag, the send proceeds whatever the gold balance.
        if (bagItemNum <= 0) {
            if (ServiceLocator.get(IUserService::class.java).userSession.masterProfile.gold < costGold) {
                val postGold: Long = costGold.toLong()
                // The recharge event carries the full cost (300 in the example above), not the
                // shortfall.
                EventBus.post(UserEvent.ShowQuickReChargeViewEvent(postGold))
                ToastUtil.show(BaseApp.getContext().getString(R.string.gift_not_enough_tips))
                return false
            }
        }

        //财富等级不足提示
        val userLevel = ServiceLocator.get(IUserService::class.java).userSession.masterProfile.wealthLevel
        val giftLevel = bean.giftWealthLevel
        // A gift wealth level of 0 means no requirement. Otherwise, for example, level 5 against a
        // user at level 3 fails, and the message shows the required level.
        if (giftLevel != 0 && giftLevel > userLevel) {
            //财富等级不足
            ToastUtil.show(BaseApp.getContext().getString(R.string.gift_send_not_enough_wealth_level, giftLevel))
            return false
        }
        return true
    }

}
