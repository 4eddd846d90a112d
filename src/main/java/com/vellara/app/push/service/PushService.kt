/*
 * Receives server push messages by command id, checks each decoded message's type, and routes it
 * to event-bus posts or to the sign-config, push-dialog and popup managers. It also refreshes or
 * clears sign state on login and logout, runs the sign-in request, and reacts to several event-bus
 * events. onStart registers the push listeners before it assigns the three manager fields. Until
 * those fields are set, the `?.` calls in onPush, onLogin and onLogout do nothing. Several
 * handlers reach the managers through a ServiceLocator2 lookup of PushService2 rather than through
 * this instance's fields.
 */
package com.vellara.app.push.service

import android.app.Activity
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.app.AppEvent
import com.garradex.miya.service.app.IAppService
import com.garradex.miya.service.room.IRoomService
import com.vellara.service.protocol.suspends.ktx.SignSuspends
import com.talrelin.miya.guide.data.event.GuidePageStatusChangeEvent
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.ActivityStack
import com.dalvenix.core.app.AppEvent2
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.launch
import app.proto.SignProto
import app.proto.ChairMessages
import app.proto.GoodsProto
import app.proto.SystemProto
import app.proto.TaskProto
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class PushService : AbsXService(), PushService2, PushListener {

    private val TAG = "PushService"

    private var signConfigManagerField: SignConfigManager? = null
    /**
     * When the field is null, each read builds a new SignConfigManager2 that is not stored, so
     * state set on it is lost by the next read; the two getters below follow the same pattern.
     */
    override val signConfigManager: SignConfigManager
        get() = signConfigManagerField ?: SignConfigManager2()

    private var pushManagerField: PushManager2? = null
    override val pushManager: PushManager2
        get() = pushManagerField ?: PushDialogControllerImpl()

    private var popupWindowManagerField: PopupWindowManager? = null
    override val popupWindowManager: PopupWindowManager
        get() = popupWindowManagerField ?: PopupWindowManager2()

    override fun onStart(vararg args: ApiRequest) {// 有接口方法和field
        super.onStart(*args)
        //订阅消息
        registerEvents()
        pushManagerField =  PushDialogControllerImpl()
        signConfigManagerField = SignConfigManager2()
        popupWindowManagerField = PopupWindowManager2()
    }

    private fun registerEvents() {
        // Each call ties a command id to the message class it is decoded into; 101032 and 101033
        // both decode WindowNotice and are told apart only by cmd in onPush.
        PushRegistry.getInstance().addPushListener(this, 100169, ChairMessages.ReceiveWindowNotice::class.java)
        PushRegistry.getInstance().addPushListener(this, 200205, GoodsProto.FirstTimeFollowNotice::class.java)
        PushRegistry.getInstance().addPushListener(this, 101031, SignProto.SignInNotice::class.java)
        PushRegistry.getInstance().addPushListener(this, 101032, SystemProto.WindowNotice::class.java)
        PushRegistry.getInstance().addPushListener(this, 101033, SystemProto.WindowNotice::class.java)
        PushRegistry.getInstance().addPushListener(this, 202108, TaskProto.AwardInfo::class.java)
    }

    /**
     * Logs the decoded class name when a message is present, then dispatches on cmd. Every branch
     * except the first checks the runtime type with `is`, so a null or mismatched message is
     * ignored.
     */
    override fun onPush(cmd: Int, data: MessageNano?, msgId: Map<String, String>?) {
        data?.apply {
            Logger.info(TAG,this::class.java.name)
        }
        when (cmd) {
            100169 -> {
                // A null, finishing or non-HallActivity top activity makes this true, and the
                // room's receive window is cancelled whatever the message holds; the notice
                // reaches the bus only while the hall is on top.
                if (getTopActivity()?.javaClass?.simpleName != "HallActivity") {
                    ServiceLocator2.get(IRoomService::class.java).getRoomBasicMgr().getUserListCtrl().cancelReceiveWindow()
                } else if (data is ChairMessages.ReceiveWindowNotice) {
                    CoreEventBus.post(data)
                }
            }

            200205 -> {
                if (data is GoodsProto.FirstTimeFollowNotice) {
                    CoreEventBus.post(data)
                }
            }

            101031 -> {
                if (data is SignProto.SignInNotice) {
                    // The notice content is not read; the sign config is refreshed with the same
                    // (false, 0) call that onLogin makes.
                    signConfigManagerField?.updateSignConfig(false,0)
                }
            }

            101032 -> {
                if (data is SystemProto.WindowNotice) {
                    popupWindowManagerField?.apply {
                        // Code 101032 ignores the notice body, while 101033 below passes its
                        // notice to showNoticePopup.
                        showPopupWindow(0, false)
                    }
                }
            }
            101033 -> {
                if (data is SystemProto.WindowNotice) {
                    // A WindowNotice whose notice is null shows nothing.
                    data.notice?.let { popupWindowManagerField?.showNoticePopup(it) }
                }
            }

            202108 -> {
                if(data is TaskProto.AwardInfo){
                    Logger.info("PushService::class.java", "ActivityClientAward  event == $data")
                    // The award is both posted to the bus and shown directly through the located
                    // pushManager.
                    CoreEventBus.post(data)
                    ServiceLocator2.get(PushService2::class.java).pushManager.showAward(data)
                }
            }
        }
    }
    private fun getTopActivity(): Activity? {
        val activityStack: ActivityStack = BaseApp.gStack
        var topActivity: Activity? = activityStack.topActivity()
        // A finishing activity is reported as null, so callers treat it the same as having no
        // activity.
        if (topActivity == null || topActivity.isFinishing) {
            topActivity = null
        }
        return topActivity
    }
    override fun onLogin() {
        super.onLogin()
        signConfigManagerField?.updateSignConfig(false,0)

    }

    override fun onLogout() {
        // Popups are dismissed and sign state is cleared before the superclass logout runs.
        popupWindowManagerField?.dismissAllPopups()
        signConfigManagerField?.clear()
        super.onLogout()
    }

    /**
     * 开始签到
     * 调用签到接口，判断是否签到成功，成功就播放签到有礼特效，失败就弹出签到通用弹窗
     */
    override fun sign(signConfigType: Int) {
        launch {
            val signResp = SignSuspends.sign()
            // Success needs both the success flag and a non-null res; anything else takes the
            // failure path with the same signConfigType.
            if (signResp.isSuccess && signResp.res != null) {
                ServiceLocator2.get(PushService2::class.java).pushManager.playSignEffect(signConfigType)
            } else {
                ServiceLocator2.get(PushService2::class.java).popupWindowManager.showSignDialog(signConfigType)//显示弹窗
                // The app-init dialog callback gets the same type as the dialog shown on the line
                // above.
                ServiceLocator2.get(IAppService::class.java).getAppBasicMgr().getAppInit().dialogCallbackV2(signConfigType)
                Logger.error(TAG, "SignReq.doSign()  fail  msg ==%s ,code ==%d", signResp.msg, signResp.code)
            }
        }
    }

    /**
     * Because the subscription is sticky, the latest sticky event posted before this subscriber
     * registered is still delivered on registration. Null messages are dropped, and only type 3 is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShowCommonDialog(event: AppEvent.OnDialogNoticeEvent) {
        Logger.info("PushService::class.java", "PushService::class.java  event ===" + event.message)
        if (event.message == null) {
            return;
        }
        if (event.message.type == 3) {
            ServiceLocator2.get(PushService2::class.java).pushManager.showDialogNotice(event.message)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstTimeFollowNotice(message: GoodsProto.FirstTimeFollowNotice) {
        // Runs on the main thread for every FirstTimeFollowNotice on the bus, including those
        // onPush posts for 200205.
        ServiceLocator2.get(PushService2::class.java).pushManager.showFirstTimeFollow(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPopupWindowByName(event: AppEvent2.ShowPopupWindowEvent) {
        popupWindowManagerField?.apply {
            showPopupWindow(event.windowName(), false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuidePageStatusChangeEvent(event: GuidePageStatusChangeEvent) {// 导航状态
        // Popups are disabled while the guide page is showing and enabled again when it hides.
        popupWindowManagerField?.setPopupEnabled(!event.isShowing())
    }
}
