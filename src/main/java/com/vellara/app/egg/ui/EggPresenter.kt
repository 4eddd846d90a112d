/*
 * Connects egg-cracking events and requests to an EggEventListener view. Event-bus subscribers
 * take in crack results, progress pushes, status queries, bag updates and on/off switches. They
 * write the relevant values into the shared eggSession.eggInfo held by IEggService, then call the
 * matching view callback. Methods the view calls directly either read or set that same eggInfo, or
 * launch coroutines through SuspendsProtocol for multi-crack and crack-log requests. An eggState
 * of 2, set after a special result, stops queryEggStatusEvent from pushing price updates to the
 * view.
 */
package com.vellara.app.egg.ui

import android.view.View
import com.garradex.miya.service.app.AppEvent
import com.garradex.miya.service.bag.IBagEvent
import com.garradex.miya.service.bag.IBagService
import com.garradex.miya.service.user.IUserService
import com.vellara.app.egg.service.EggService
import com.vellara.app.egg.serviceapi.EggEvents
import com.vellara.app.egg.serviceapi.IEggService
import com.vellara.service.protocol.suspends.SuspendsProtocol
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.ToastUtil
import com.dalvenix.core.ui.mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import proto.nano.EggExt.CrackEggTimesRes
import proto.nano.EggExt.CrackLogsRes

class EggPresenter : BasePresenter<EggEventListener>() {

    /**
     * This reference is taken once at construction and is used only by init; every other method
     * looks up IEggService from SC on each call.
     */
    private val eggService = SC.get(IEggService::class.java)

    init {
        /**
         * 主题为空时拉取一下活动主题
         */
        if (eggService.eggThemes == null) {
            eggService.queryEggThemes()
        }
    }

    /**
     * 砸蛋结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hitEggGiftResult(event: EggEvents.EggRecordEvent?) {
        if (event == null) {
            LogUtil.error("EggPresenter", "hitEggResult - EggRecordEvent is null")
            return
        }
        if (getView() == null) {
            LogUtil.error("EggPresenter", "hitEggResult - getView is null")
            return
        }

        // On a special result, eggState is set to 2 before onEggResult runs, so the view and any
        // later queryEggStatusEvent already see it. eggMgr.changeStatus(1) is called only after
        // the view has handled the result.
        if (event.isSuccess) {
            if (event.isSpecial) {
                SC.get(IEggService::class.java).eggSession.eggInfo.eggState = 2
            }

            getView()?.onEggResult(event.result, event.isSpecial)

            if (event.isSpecial) {
                SC.get(IEggService::class.java).eggMgr.changeStatus(1)
            }
        } else {
            // The server message is shown only for code 36001, but every failed result still
            // reaches onError.
            if (event.code == 36001) {
                ToastUtil.show(event.message)
            }

            getView()?.onError()
        }
    }

    /**
     * 砸蛋过程的push
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eggShiftProgress(event: EggEvents.EggShiftProgressEvent?) {
        if (event == null || event.shiftProgress == null || getView() == null) {
            LogUtil.info("EggPresenter", "eggShiftEvent() event = %b, getEggShift = %b, view = %b.", event != null, event!!.shiftProgress != null, getView() != null)
            return
        }

        LogUtil.info("EggPresenter", "eggShiftEvent() event ${event.shiftProgress.toString().replace("\n", " ")}")

        // Progress is stored in eggInfo before the view is told, so code reading eggInfo
        // afterwards agrees with what onRangeChanged displays.
        SC.get(IEggService::class.java).eggSession.eggInfo.setShiftCurrent(event.shiftProgress.current)
        SC.get(IEggService::class.java).eggSession.eggInfo.setShiftTotal(event.shiftProgress.total)

        // Both values are narrowed with toInt, and the total is passed before the current value.
        getView()?.onRangeChanged(event.shiftProgress.total.toInt(), event.shiftProgress.current.toInt())
    }

    /**
     * 一键多锤
     */
    @Subscribe
    fun onCrackTimesEvent(event: EggEvents.CrackTimesEvent) {
        // This subscriber has no threadMode, so it runs on the posting thread. For example, with 3
        // hammers and times = 10 the view is reset and no request is sent; with 10 or more
        // hammers, hitEggTimes(10) runs.
        if (getHammerNum() < event.times) {
            getView()?.onReset()
        } else {
            hitEggTimes(event.times)
        }
    }

    /**
     * 查询砸蛋状态，刷新面板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun queryEggStatusEvent(event: EggEvents.QueryEggStatusEvent?) {
        // The handler stops if any piece is missing or the query failed. A toast appears only when
        // an event exists and reports failure.
        if (event == null || event.eggShift == null || !event.isSuccess || getView() == null) {
            LogUtil.info("EggPresenter", "queryEggStatusEvent() event = %b, getEggLuck = %b, isSuccess = %b, view = %b.", event != null, event?.eggShift != null, event?.isSuccess ?: false, getView() != null)
            if (event != null && !event.isSuccess) {
                ToastUtil.show(event.errorMsg)
            }
            return
        }

        // While eggState is 2, the price panel is left unchanged.
        if (getEggState() != 2) {
            LogUtil.info("EggPresenter", "eggShift() event = ${event.eggShift.toString().replace("\n", " ")}")
            getView()?.onPriceSelected(event.eggShift)
        }
    }

    /**
     * 更新锤子数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHammerEvent(event: IBagEvent.BagUpdateEvent?) {
        if (getView() == null) {
            LogUtil.info("EggPresenter", "updateHammerEvent() view = %b.", getView() != null)
            return
        }

        // The count is read live from IBagService on every bag update, whichever item changed.
        val hammerNum = getHammerNum()
        getView()?.onCountChanged(hammerNum)
        LogUtil.debug("EggPresenter", "updateHammerEvent() hammerNum = %b.", hammerNum)
    }

    /**
     * 锤子用完
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hamerUsedOut(event: EggEvents.HammerUsedOutEvent?) {
        // The view is stopped first and then reset.
        getView()?.onStop()
        getView()?.onReset()
    }

    /**
     * 显示购买锤子dialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBuyHammerDialog(event: EggEvents.BuyHammerDialogEvent?) {
        getView()?.onLoad()
    }

    /**
     * 重置eggMgr
     */
    fun resetEggMgr() {
        SC.get(IEggService::class.java).run {
            eggMgr.reset()
        }
    }

    /**
     * 购买锤子返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyHammerRsp(event: EggEvents.BuyHammerRspEvent) {
        if (event.isSuccess) {
            ToastUtil.show("购买成功")
        } else {
            ToastUtil.show(event.errorMsg)
        }
    }

    /**
     * 获取锤子数量
     */
    fun getHammerNum(): Int {
        // The value is not cached here, so each caller sees the bag service's current count.
        return SC.get(IBagService::class.java).hummerNum
    }

    override fun onDestroyView() {
        super.onDestroyView()

        LogUtil.info("EggPresenter", "onDestroyView()")
    }

    override fun onDestroy() {
        super.onDestroy()

        LogUtil.info("EggPresenter", "onDestroyView()")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEggWealthPool(event: EggEvents.WealthPoolEvent?) {
        // The view is updated only when the push carries a wealth pool, and it receives that
        // pool's amount.
        event?.run {
            if (wealthPool != null) {
                LogUtil.verbose("EggPush", "onUpdateEggWealthPool %s", wealthPool.toString())
                getView()?.onIndexChanged(wealthPool.amount)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEggLukePrize(event: EggEvents.EggLukePrizeEvent?) {
        // The master id is read before the null check. The prize is shown only when the winner's
        // userId equals the current user's id.
        val masterId = SC.get(IUserService::class.java).userSession.masterProfile.id
        event?.run {
            if (luckPrize != null && masterId == luckPrize.userId) {
                LogUtil.verbose("EggPush", "onEggLukePrize %s", luckPrize.toString())
                getView()?.onLuckPrize()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(onOffEvent: AppEvent.OnOffEvent) {
        // Only type 27 changes the entry. isOpen maps to VISIBLE, and anything else maps to GONE.
        if (onOffEvent.type == 27) {
            getView()?.onEggEntryVisibility(if (onOffEvent.isOpen) View.VISIBLE else View.GONE)
        }
    }

    fun isEggActive(): Boolean {
        return SC.get(IEggService::class.java).eggSession.eggInfo.isEggActive
    }

    fun isEggFlagSet(): Boolean {
        return SC.get(IEggService::class.java).eggSession.eggInfo.isEggFlagSet
    }

    fun getEggState(): Int {
        return SC.get(IEggService::class.java).eggSession.eggInfo.eggState
    }

    fun setEggState(state: Int) {
        SC.get(IEggService::class.java).eggSession.eggInfo.eggState = state
    }

    fun setEggShown(shown: Boolean) {
        SC.get(IEggService::class.java).eggSession.eggInfo.setEggShown(shown)
    }

    fun getEggCount(): Int {
        return SC.get(IEggService::class.java).eggSession.eggInfo.eggCount.toInt()
    }

    fun getEggLimit(): Int {
        return SC.get(IEggService::class.java).eggSession.eggInfo.eggLimit.toInt()
    }

    fun getEggName(): String {
        return SC.get(IEggService::class.java).eggSession.eggInfo?.eggName ?: ""
    }

    fun postBuyHammerEvent() {
        CoreEventBus.post(EggEvents.BuyHammerRequestEvent())
    }

    fun setEggVisible(visible: Boolean) {
        // The flag is written before the event is posted, so subscribers reading isPanelVisible,
        // such as carkeShiftNoticeEvent, see the new value.
        SC.get(IEggService::class.java).eggSession.eggInfo.isPanelVisible = visible
        CoreEventBus.post(EggEvents.EggVisibleEvent(visible))
    }

    fun hitEggTimes(times: Int) {
        launch {
            // The second argument is the negation of the user's isEggPromptSet flag, and the
            // presenter is passed as the third argument.
            val result = SuspendsProtocol.crackEggTimes(times, !SC.get(IUserService::class.java).userSession.masterProfile.isEggPromptSet, this@EggPresenter)
            if (result.isSuccess) {
                // This follows the same order as hitEggGiftResult: state 2 is set before the view
                // callback, and changeStatus(1) is called after it.
                if (result.data?.special == true) {
                    SC.get(IEggService::class.java).eggSession.eggInfo.eggState = 2
                }

                getView()?.onCrackTimes(result.data)
                result.data?.run {
                    if (special) {
                        SC.get(IEggService::class.java).eggMgr.changeStatus(1)
                    }
                }
            } else {
                // On failure the error is both logged and shown to the user.
                LogUtil.error("EggPresenter", "crackEggTimes error-->%s", result.errorMsg)
                ToastUtil.show(result.errorMsg)
            }
        }
    }

    fun getCrackLogs() {
        launch {
            // The arguments 1 and 20 are fixed. A failure is only logged, with no toast, unlike
            // hitEggTimes.
            val result = SuspendsProtocol.queryCrackLogs(1, 20, this@EggPresenter)
            if (result.isSuccess) {
                getView()?.onCrackLog(result.data)
            } else {
                LogUtil.error("EggPresenter", "getCrackLogs error-->%s", result.errorMsg)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun carkeShiftNoticeEvent(event: EggEvents.CarkeShiftNoticeEvent?) {
        // The refresh depends on eggInfo.isPanelVisible, which setEggVisible maintains. While the
        // panel is hidden, notices are dropped rather than queued.
        if (!isPanelVisible()) {
            LogUtil.info("eggHelper", "PanelVisible false  return ...")
            return
        } else {
            getView()?.onRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changingSpecialTick(event: EggEvents.SpecialTickEvent?) {
        getView()?.onStart()
    }

    fun isPanelVisible(): Boolean {
        return SC.get(IEggService::class.java).eggSession.eggInfo.isPanelVisible
    }

    fun getAssetId2(): String? {
        // The asset id is read from the concrete EggService through getImpl rather than through
        // IEggService, so both accessors share that instance's field.
        return SC.getImpl(EggService::class.java).assetId
    }

    fun setAssetId2(assetId: String?) {
        SC.getImpl(EggService::class.java).assetId = assetId
    }
}
