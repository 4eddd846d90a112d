/*
 * Keeps a list of notices from the server and shows at most one of them at a time as a dialog over
 * the top activity. loadDialogList or showNoticePopup fill popList. showPopupWindow then cancels
 * any pending show, picks the first notice that matches the display address, and schedules a
 * delayed coroutine that builds a dialog for that notice's dialogStyle. A notice that is shown or
 * fails is removed by id through onPopupShow, closePopupWindow or showNextPopup, and
 * onPopupDismiss or a failure runs selection again so the next one can appear. All scheduling runs
 * on Dispatchers.Main, and needShowPopup is shared between the picker and the delayed job.
 */
package com.vellara.app.push.service

import android.app.Activity
import com.garradex.miya.service.app.IAppService
import com.vellara.app.hall.hall.yule.guide.HallGuideDialogFragment
import com.vellara.app.order.ui.order.dialog.CouponReceiveDialog
import com.vellara.app.push.CommonPushDialog
import com.vellara.app.push.H5PushDialog
import com.vellara.app.push.OpenPushDialog
import com.vellara.app.widgets.dialog.OnBtnClickListener
import com.vellara.app.widgets.dialog.LoginProtocolDialog
import com.vellara.app.widgets.dialog.YoungModeDialog
import com.vellara.service.protocol.suspends.GradeService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.util.PreferenceHelper
import com.dalvenix.core.util.DialogQueue
import proto.hall.HallProtos.HallGuide
import com.google.protobuf.nano.MessageNano
import proto.nano.CommentProtos.ReceivedCoupon
import proto.nano.PushNoticeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

class PopupWindowManager2 : PopupWindowManager {
    private val tag = "PopupWindowManager"
    /**
     * When false, showPopupWindow only cancels pending work; setPopupEnabled(true) runs selection
     * again with the remembered address.
     */
    private var enabled: Boolean = true
    /**
     * Candidates in priority order: pickPopup takes the first match, and showNoticePopup inserts
     * at index 0 so pushed notices are checked first.
     */
    private var popList: ArrayList<PushNoticeModel.NoticeInfo> = ArrayList<PushNoticeModel.NoticeInfo>()

    /**
     * Notice chosen by pickPopup; the delayed job reads it after its wait, so dismissPopup cancels
     * the job before clearing it.
     */
    private var needShowPopup: PushNoticeModel.NoticeInfo? = null
    /**
     * Last non-zero display address; callers that pass 0 reuse it.
     */
    private var popdisplayAddr = 0
    private var popupJob: Job? = null

    /**
     * Minimum wait in seconds from the server list, combined with each notice's own delay.
     */
    private var displayDelay  = 0
    /**
     * Room id checked against notice.roomIds when the address is 1.
     */
    private var popShowRoomId = 0L


    /**
     * On success popList is replaced in full and a show is tried at once; on failure the old list
     * and delay are kept. A null displayAddr falls back to popdisplayAddr.
     */
    override fun loadDialogList(displayAddr: Int?, force: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val req = GradeService.fetchDialogList(force, this@PopupWindowManager2)
            if (req.isSuccess && req.res != null) {
                LogUtil.info(tag, "DialogList success ,dialoglist size =%d", req.res!!.dialogList.size)
                popList.clear()
                req.res!!.dialogList.also {
                    popList.addAll(it)
                }
                displayDelay = req.res!!.delay
                showPopupWindow(displayAddr ?: popdisplayAddr, false)
            } else {
                LogUtil.warn(tag, "DialogList fail ,error msg =%s error code=%d", req.msg, req.code)
            }
        }
    }

    override fun showPopupWindow(displayAddr: Int,isPush: Boolean) {
        if (!enabled) {
            dismissPopup()
            return
        }

        // Nothing is scheduled without a top activity or while XWebViewActivity is in front, and
        // any pending show is cancelled.
        val activity = BaseApp.gStack.getTopActivity()
        if (null != activity) {
            val dActivityName = activity?.javaClass?.simpleName
            if (dActivityName == "XWebViewActivity") {
                dismissPopup()
                return
            }
        } else {
            dismissPopup()
            return
        }
        if (displayAddr != 0) {
            popdisplayAddr = displayAddr
        }
        // Cancelling first keeps a single delayed show job; pickPopup sets needShowPopup only on a
        // match, so on a miss it stays null and nothing is scheduled.
        dismissPopup()
        pickPopup(popdisplayAddr)
        // 存在显示弹窗
        needShowPopup?.let { l ->
            LogUtil.info(tag, "needShowPopup : id == %d , dialogStyle == %d , popdisplayAddr == %d", l.id,  l.dialogStyle ,displayAddr)
            popupJob = GlobalScope.launch(Dispatchers.Main) {
                // Waits the larger of the notice delay and displayDelay, in seconds: a notice
                // delay of 2 with displayDelay 3 waits 3000 ms.
                delay(max(needShowPopup!!.delay, displayDelay).toLong() * 1000)
                // Checked again after the wait because the top activity may have changed or be
                // finishing; if there is none, the notice stays in popList for a later pass.
                val currentActivity = findCurrentActivity()
                if (currentActivity != null) {
                    // Styles without a branch fall into the empty else and nothing is shown.
                    when (needShowPopup!!.dialogStyle) {
                        1 -> {
                            // 青少年弹框
                            val dialog = YoungModeDialog(currentActivity)
                            dialog.setTitleText(needShowPopup!!.title)
                            dialog.setContent(needShowPopup!!.content)
                            dialog.setButtons(needShowPopup!!.buttons)
                            dialog.setCallbackType(needShowPopup!!.id)
                            DialogQueue.enqueue(dialog)
                        }
                        2 -> {
                            // 隐私协议
                            try {
                                // Only the presence of the payload is checked; it is not parsed
                                // here.
                                if (needShowPopup?.payload != null) {
                                    val dialog = LoginProtocolDialog(currentActivity!!, needShowPopup!!.id)
                                    dialog.setOnDialogClickListener(object : OnBtnClickListener {
                                        override fun onConfirm() {
                                            PreferenceHelper.getInstance(BaseApp.getApplication()).putBoolean("permission_page", false)
                                            BaseApp.gStack.finishAll()
                                        }
                                    }, object : OnBtnClickListener {
                                        override fun onConfirm() {
                                            val appInit = ServiceLocator.get(IAppService::class.java).appBasicMgr.appInit
                                            appInit.dialogCallbackV2(l.id)
                                            dialog.dismiss()
                                        }
                                    })
                                    DialogQueue.enqueue(dialog)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtil.error(tag, "com.google.protobuf.nano.InvalidProtocolBufferNanoException")
                                // Drops this notice and runs selection again so the next candidate
                                // can be shown.
                                showNextPopup(displayAddr)
                            }
                        }
                        3 -> {
                            // web
                            if (needShowPopup?.subType != 2) {
                                val dialog = CommonPushDialog(currentActivity!!, needShowPopup!!)
                                DialogQueue.enqueue(dialog)
                            } else {
                                DialogQueue.enqueue(
                                    H5PushDialog(
                                        needShowPopup!!.dialogPatternUrl,
                                        needShowPopup!!.id
                                    )
                                )
                            }
                        }
                        4 -> {
                            val dialog = OpenPushDialog(currentActivity!!, needShowPopup!!)
                            DialogQueue.enqueue(dialog)
                        }
                        5 -> {
                            // 签到
                            showSignDialog(needShowPopup!!.id)
                        }
                        6 -> {
                            // 主页引导弹框
                            try {
                                val data = needShowPopup!!.payload
                                // An empty payload cannot describe a guide, so the notice is
                                // skipped in favour of the next one.
                                if (data.isNotEmpty()) {
                                    // A malformed payload throws and is handled by the catch
                                    // below, which also moves on to the next notice.
                                    val guide = HallGuide.parseFrom(data)
                                    val fragment = HallGuideDialogFragment.newInstance()
                                    fragment.showGuide(guide, needShowPopup!!.id)
                                } else {
                                    showNextPopup(displayAddr)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtil.error(tag, "com.google.protobuf.nano.InvalidProtocolBufferNanoException")
                                showNextPopup(displayAddr)
                            }
                        }
                        7 -> {
                            try {
                                val payload = needShowPopup!!.payload
                                // The payload is decoded into a ReceivedCoupon; an empty payload,
                                // or one that fails to decode, moves on to the next notice.
                                if (payload.isNotEmpty()) {
                                    val dialog = CouponReceiveDialog(
                                        currentActivity!!,
                                        MessageNano.mergeFrom(ReceivedCoupon(), payload),
                                        needShowPopup!!.id
                                    )
                                    DialogQueue.enqueue(dialog)
                                } else {
                                    showNextPopup(displayAddr)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtil.error(tag, "com.google.protobuf.nano.InvalidProtocolBufferNanoException")
                                showNextPopup(displayAddr)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

    }

    /**
     * Only stores the room id; pickPopup reads it on the next selection for address 1.
     */
    override fun setPopupDelay(roomId: Long) {
        popShowRoomId = roomId
        LogUtil.info(tag, "popShowRoomId  == %d", popShowRoomId)
    }

    /**
     * Needs needShowPopup to be non-null; removes every entry with its id, then selects again with
     * the same address.
     */
    private fun showNextPopup(displayAddr: Int) {
        closePopupWindow(needShowPopup!!.id)
        showPopupWindow(displayAddr, false)
    }

    /**
     * Shows the sign dialog directly only when exactly 7 configs are cached; otherwise asks the
     * sign config manager to refetch, which shows the dialog once the fetch is done.
     */
    override fun showSignDialog(businessType: Int) {
        val configSize = ServiceLocator.get(PushService2::class.java).signConfigManager.getSignConfigs().size
        if (configSize == 7) {
            val pushManager = ServiceLocator.get(PushService2::class.java).pushManager
            pushManager.showSignDialog(businessType)
        } else {
            //获取普通签到数据，传入本次businessType推送类型
            ServiceLocator.get(PushService2::class.java).signConfigManager
                .updateSignConfig(true, businessType)
        }
    }

    override fun setPopupEnabled(isEnable: Boolean) {
        enabled = isEnable
        if (enabled) {
            showPopupWindow(0, false)
        }
    }

    /**
     * Shown at the notice's own location, which becomes popdisplayAddr when non-zero.
     */
    override fun showNoticePopup(message: PushNoticeModel.NoticeInfo) {
        popList.add(0, message)
        showPopupWindow(message.location,true)
    }

    override fun dismissAllPopups() {
        popList.clear()
        dismissPopup()
    }

    /**
     * Removes every entry with the id, so duplicates cannot come back.
     */
    override fun closePopupWindow(id: Int) {
        val iterator = popList.iterator()
        while (iterator.hasNext()) {
            val noticeInfo = iterator.next()
            if (noticeInfo.id == id) {
                iterator.remove()
            }
        }
    }

    /**
     * Removing a notice once it shows keeps it from being picked again on the next selection.
     */
    override fun onPopupShow(id: Int) {
        closePopupWindow(id)
    }

    /**
     * Runs selection again so the next queued notice can appear.
     */
    override fun onPopupDismiss(displayAddr: Int, closeCurrentNotice: Boolean) {
        showPopupWindow(displayAddr, closeCurrentNotice)
    }

    /**
     * Does not close a dialog already enqueued; it only stops a pending delayed show.
     */
    fun dismissPopup() {
        popupJob?.cancel()
        needShowPopup = null
    }

    private fun pickPopup(displayAddr: Int) {
        for (notice in popList) {

            // Location 3 matches every address; location 2 also matches, except when the top
            // activity is RoomActivity or absent.
            val top = BaseApp.gStack.getTopActivity()
            val dActivityName = top?.javaClass?.simpleName
            val location = if (top == null || dActivityName == "RoomActivity") {
                notice.location == displayAddr || notice.location == 3
            } else {
                 notice.location == displayAddr || notice.location == 3 || notice.location == 2
            }
            if (location) {
                // 地址 1 需按房间号匹配：roomIds 为空或包含当前房间
                if (displayAddr == 1){
                    if (notice.roomIds.isEmpty()){
                        needShowPopup = notice
                        LogUtil.info(tag, "needShowPopup ==%d", needShowPopup!!.id)
                        break
                    }else{
                        if (!notice.roomIds.contains(popShowRoomId)) continue
                        needShowPopup = notice
                        break
                    }
                }
                // Other addresses take the first location match with no room check.
                needShowPopup = notice
                break
            }

        }
    }

    /**
     * Returns null for a missing or finishing activity so dialogs are not attached to one being
     * torn down.
     */
    private fun findCurrentActivity(): Activity? {
        val activity = BaseApp.gStack.getTopActivity()
        return if (activity == null || activity.isFinishing) {
            null
        } else activity

    }
}
