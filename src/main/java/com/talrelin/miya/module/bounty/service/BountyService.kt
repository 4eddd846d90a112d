/*
 * Turns bounty server pushes and requests into app events, calendar reminders and game launches.
 * On login it fetches the game configs and the account list in background coroutines and stores
 * them in the config store and session holder that the two getters expose. onStart registers each
 * push command with its message class. onPush checks the message type, then refetches configs,
 * posts a bus event, shows the newcomer dialog or schedules a calendar reminder. Calendar work
 * shares curPlayerBountyInfo and permissionDialog, so a permission result can retry the last
 * reminder and onDestroy can dismiss the dialog.
 */
package com.talrelin.miya.module.bounty.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.user.IUserService
import com.dalsarel.KerryApp
import com.dalsarel.util.DateUtil
import com.fenlario.jdnuwa.network.ApkUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.vellara.api.bounty.model.event.BountyConfigUpdatedEvent
import com.vellara.api.bounty.model.event.BountyNoticeEvent
import com.vellara.api.bounty.model.event.BountyPlayerInfoEvent
import com.vellara.api.bounty.model.event.BountyRoundEvent
import com.vellara.api.bounty.model.event.BountyTicketEvent
import com.vellara.api.bounty.service.BountyConfigManager
import com.vellara.api.bounty.service.BountySession
import com.vellara.api.bounty.service.BountyService as IBountyService
import com.vellara.app.common.CalendarPermissionDialog
import com.vellara.service.bounty.api.event.BountyInfoEvent
import com.vellara.app.utils.CalendarUtils
import com.vellara.service.protocol.suspends.ktx.BountyGameSuspend
import com.talrelin.miya.module.bounty.dialog.NewComerAwardDialog
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.SC
import com.dalvenix.core.service.launch
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.util.CommonDialog
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.DeviceIdUtils
import com.dalvenix.core.util.DialogManager
import com.dalvenix.core.util.DialogShowHelper
import app.proto.BountyConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BountyService : AbsXService(), IBountyService, PushListener {
    val TAG = "BountyService"

    /**
     * Backing store read through getBountyConfManager; its list is replaced on each successful
     * config fetch.
     */
    private val bountyConfManager = BountyConfigStore()
    private val bountySession = BountySessionHolder()

    /**
     * Last bounty info a reminder was attempted for; used to skip repeat pushes for the same
     * bounty and to retry after permission is granted.
     */
    private var curPlayerBountyInfo: BountyConfigs.PlayerBountyInfo? = null


    /**
     * The two fetches run in separate coroutines, so the order in which they finish is not fixed.
     */
    override fun onLogin() {
        super.onLogin()
        getBountyGameConf()
        getGameAccountInfo()
    }

    override fun onStart(vararg args: ApiRequest?) {
        super.onStart(*args)
        // Each registration pairs a command id with its message class, and onPush dispatches on
        // the same ids, so a new command must be added in both places.
        PushRegistry.getInstance().addPushListener(this, 100603, BountyConfigs.BountyConfig::class.java)
        PushRegistry.getInstance().addPushListener(this, 100601, BountyConfigs.BountyNotice::class.java)
        PushRegistry.getInstance().addPushListener(this, 100605, BountyConfigs.PlayerBountyInfo::class.java)
        PushRegistry.getInstance().addPushListener(this, 100604, BountyConfigs.BountyRoundScore::class.java)
        PushRegistry.getInstance().addPushListener(this, 100606, BountyConfigs.PlayerTicket::class.java)
        PushRegistry.getInstance().addPushListener(this, 100607, BountyConfigs.BountyInfo::class.java)
        PushRegistry.getInstance().addPushListener(this, 100608, BountyConfigs.NewComerAward::class.java)
    }

    override fun onPush(cmd: Int, rsp: MessageNano?, map: MutableMap<String, String>?) {
        // rsp may be null; no branch below acts on null, because each one checks the type with is.
        if (rsp != null) {
            Logger.info(TAG, "收到赏金赛推送${rsp::class.java.name}")
        }
        when (cmd) {
            100603 -> {
                // The pushed config content is not read; it only triggers a full refetch, which
                // replaces the stored configs and dispatches BountyConfigUpdatedEvent.
                if (rsp is BountyConfigs.BountyConfig) {
                    getBountyGameConf()
                }
            }

            100601 -> {
                if (rsp is BountyConfigs.BountyNotice) {
                    CoreEventBus.post(BountyNoticeEvent(rsp))
                }
            }

            100605 -> {
                if (rsp is BountyConfigs.PlayerBountyInfo) {
                    CoreEventBus.post(BountyPlayerInfoEvent(rsp))
                    // Besides the broadcast, a player info push can add a calendar reminder when
                    // its status is 1.
                    configGameCalendar(rsp)
                }
            }

            100604 -> {
                if (rsp is BountyConfigs.BountyRoundScore) {
                    CoreEventBus.post(BountyRoundEvent(rsp))
                }
            }

            100606 -> {
                if (rsp is BountyConfigs.PlayerTicket) {
                    Logger.info(TAG, "GetPlayerTicket push  , player ticket: ${rsp.ticket}")
                    CoreEventBus.post(BountyTicketEvent(rsp.ticket))
                }
            }

            100607 -> {
                if (rsp is BountyConfigs.BountyInfo) {
                    CoreEventBus.post(BountyInfoEvent(rsp))
                }
            }

            100608 -> {
                if (rsp is BountyConfigs.NewComerAward) {
                    onNewComerAwardPush(rsp)
                }
            }
        }
    }

    /** 新人奖励推送 */
    fun onNewComerAwardPush(message: BountyConfigs.NewComerAward)  {
        // Runs on the main thread after a 500 ms delay; the helper builds the dialog with whatever
        // activity is on top when DialogManager shows it.
        launch(Dispatchers.Main, 500L) {
            DialogManager.INSTANCE.show(object : DialogShowHelper() {
                override fun createDialog(topActivity: Activity): CommonDialog {
                    // The click callback returns true after adding the calendar event, and false
                    // when it has to request permission instead.
                    return NewComerAwardDialog(topActivity, message, onClickWelfareButtonAction = {
                        // 领取福利操作
                        if (CalendarUtils.hasPermission(BaseApp.getContext())) {
                            // startTime is scaled by 1000 into milliseconds; for example, 3600
                            // becomes 3,600,000.
                            val time = message.bounty.startTime * 1000L
                            // 格式化time  格式为 10:55:00
                            val formatMillisWith = DateUtil.formatMillisWith(time, "HH:mm:ss")
                            val title = ApkUtil.getAppName(BaseApp.getContext()) + "报名赛事进房提醒"
                            val startTime = time
                            // The event lasts 300000 ms, which is five minutes from the start.
                            val endTime = startTime + 300000
                            val desc = "您报名参加的【${message.bounty.name}】将于${formatMillisWith}进房"
                            CalendarUtils.addEvent(BaseApp.getContext(), startTime, endTime, title, desc)
                            // Dismisses any permission dialog left by configGameCalendar, since
                            // the permission is now held.
                            permissionDialog?.dismiss()
                            permissionDialog = null
                            true
                        } else {
                            CalendarUtils.requestPermission(topActivity)
                            false
                        }
                    })
                }
            })
        }

    }

    /**
     * Only status 1 leads to a reminder. Inside the delayed coroutine, a repeat for the same
     * bounty id is skipped unless recheckout is true, which onRequestPermissionsResult passes.
     */
    override fun configGameCalendar(info: BountyConfigs.PlayerBountyInfo?, recheckout: Boolean?) {
        if (info?.status == 1) {
            launch(delayMillis = 500L) {
                if (curPlayerBountyInfo != null && curPlayerBountyInfo?.bounty?.id == info?.bounty?.id && recheckout != true) {
                    return@launch
                }
                // Stored before the permission check so that a later grant can retry with this
                // info.
                curPlayerBountyInfo = info
                val bountyInfo = info?.bounty
                // 检测日历的权限，有则配置提醒，没有则弹窗
                val time = (bountyInfo?.startTime ?: 0L) * 1000
                val endTime = time + 300000
                val bountyName = bountyInfo?.name
                val formatMillisWith = DateUtil.formatMillisWith(time, "HH:mm:ss")
                val title = ApkUtil.getAppName(BaseApp.getContext()) + "报名赛事开赛提醒"
                val description = "您报名参加的【" + bountyName + "】将于${formatMillisWith}开赛"
                val activity = BaseApp.gStack.topActivity
                if (CalendarUtils.hasPermission(BaseApp.getContext())) {
                    permissionDialog?.dismiss()
                    permissionDialog = null
                    CalendarUtils.addEvent(BaseApp.getContext(), time, endTime, title, description)
                } else {
                    // Without a top activity, no dialog is shown and no event is added, and a
                    // later push for the same bounty id is skipped by the check above.
                    if (activity != null) {
                        permissionDialog = CalendarPermissionDialog(activity)
                        permissionDialog?.showDialog()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 99 with a remembered bounty is handled; other results are ignored.
        if (requestCode == 99 && curPlayerBountyInfo != null) {
            if (CalendarUtils.hasPermission(BaseApp.getContext())) {
                configGameCalendar(curPlayerBountyInfo, recheckout = true)
                // 允许
            } else {
                // 拒绝
                permissionDialog?.setOpenChecked(false)
            }
        }
    }

    override fun onDestroy() {
        if (permissionDialog?.isShowing == true) {
            permissionDialog?.dismiss()
        }
        // Cleared even when it is not showing, so a later call cannot reuse the dialog after
        // destroy.
        permissionDialog = null
    }

    /**
     * Shared by configGameCalendar, the newcomer callback, the permission result and onDestroy;
     * null when no dialog is pending.
     */
    private var permissionDialog: CalendarPermissionDialog? = null

    override fun onStartGame(bountyId: Long?, openUrl: String?, openPackageId: String?) {
        // Rejects only when both values are non-null and empty; a null value passes this check.
        if (openUrl?.isEmpty() == true && openPackageId?.isEmpty() == true) {
            ToastUtils.show("游戏路径尚未配置，请稍后重试")
            return
        }
        if (bountyId == null)
            return
        launch {
            // The game id is reported first; if the report fails, nothing is launched and the
            // server message is shown instead.
            val resp = BountyGameSuspend.reportBountyGameId(bountyId)
            if (resp.isSuccess) {
                // openPackageId takes priority over openUrl and is parsed as a URI for an
                // ACTION_VIEW intent.
                if (!openPackageId.isNullOrEmpty()) {
                    // 打开活动
                    // 用openPackageId作为uri创建intent对象
                    val resolveIntent = Intent(Intent.ACTION_VIEW, Uri.parse(openPackageId))

                    // 查询本地是否有能处理该intent的Activity
                    val pm = BaseApp.getApplication().packageManager
                    // resolveActivity returns null when no installed activity handles the URI, and
                    // starting such an intent would throw, so the toast path runs instead.
                    val resolveInfo = resolveIntent.resolveActivity(pm)
                    if (resolveInfo != null) {
                        // 本地能处理则直接启动
                        BaseApp.gStack.topActivity?.startActivity(resolveIntent)
                    } else {
                        // Logs the installed version of one hard-coded package and whether the
                        // device is an emulator, to help diagnose the missing app.
                        Logger.debug("和平精英安装包信息：" + KerryApp.getPackageVersionInfo("com.tencent.tmgp.pubgmhd") + "; x86:" + DeviceIdUtils.isEmulator())
                        ToastUtils.show("手机内未找到指定应用")
                    }
                } else  {
                    // 打开网页
                    ARouter.getInstance().build("/common/webview/XWebViewActivity")
                            .withString("url", openUrl) //传递开始喧染url
                            .withString("title", "")
                            .navigation()
                }
                // 保存上次的bountyId
                ConfigStore.getDefault(BaseApp.getContext()).putLong("LAST_BOUNTY_ID" + SC.get(IUserService::class.java).userSession.masterProfile.id, bountyId)
                // The id was stored under a key that appends the signed-in user's id, so each
                // account keeps its own last bounty.
                Logger.debug("缓存的bountyId插入=" + bountyId)
            } else {
                ToastUtils.show(resp.msg)
            }
        }
    }

    fun getBountyGameConf() {
        // GlobalScope keeps the fetch running independently of the service lifecycle.
        GlobalScope.launch {
            val resp = BountyGameSuspend.getBountyGameType()
            if (resp.isSuccess) {
                // A null body or null config list is stored as null rather than keeping the old
                // configs.
                val info = resp.res as BountyConfigs.BountyConfigList?
                val configs = info?.configs
                Logger.info("BountyService", "getBountyGameConf " + " size  " + configs?.size)
                bountyConfManager.setConfigs(configs?.toList())
                // Dispatched after the store update so that listeners read the new configs.
                dispatchEvent(BountyConfigUpdatedEvent())
            } else {
                Logger.error("BountyService", "getBountyGameConf " + "error code:" + resp.code + " msg:" + resp.msg)
            }
        }
    }

    fun getGameAccountInfo() {
        GlobalScope.launch {
            val resp = BountyGameSuspend.getGameAccountInfo()
            if (resp.isSuccess) {
                // Accounts are replaced the same way; a failure only logs and leaves the previous
                // accounts in place.
                val info = resp.res as BountyConfigs.GameAccountList?
                bountySession.setAccounts(info?.accounts?.toList())
            } else {
                Logger.error("BountyService", "getGameAccountInfo " + "error code:" + resp.code + " msg:" + resp.msg)
            }
        }
    }

    /**
     * Exposes the store filled by getBountyGameConf; its contents reflect the last successful
     * fetch.
     */
    override fun getBountyConfManager(): BountyConfigManager = bountyConfManager

    /**
     * Returns the holder whose accounts getGameAccountInfo sets.
     */
    fun getBountySession(): BountySession = bountySession
}
