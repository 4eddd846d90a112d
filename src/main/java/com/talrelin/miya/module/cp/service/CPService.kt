/*
 * Keeps the state for the blind-date (CP) feature. Two sparse arrays keyed by resource id map each
 * scene resource to a URL or path and to a resource type. They are filled either by the
 * resource-config request sent once hall data loads or by a config push. Pushes registered in
 * onStart are routed by command id in onPush to the session, the manager and the event bus. Login,
 * logout and room-leave hooks clear the dating state, and the storage permission check reports its
 * later outcome as a boolean event.
 */
package com.talrelin.miya.module.cp.service

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.LongSparseArray
import android.webkit.URLUtil
import pb.nano.BlinddateExt
import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.cp.ICPDatingManager
import com.garradex.miya.service.cp.ICPDatingSession
import com.garradex.miya.service.cp.ICPService
import com.garradex.miya.service.gift.DownloadUtils
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.vellara.app.room.data.event.ChatEventCatalog.LeaveRoomEvent
import com.vellara.service.protocol.blinddate.BlindDateInfoCallback
import com.vellara.service.protocol.blinddate.ResConfCallback
import com.talrelin.miya.config.AppConfig
import com.talrelin.miya.module.cp.event.PublishEvents.BlindDateInfoEvent
import com.talrelin.miya.module.cp.event.PublishEvents.VipInfoEvent as BlindDateVipEvent
import com.talrelin.miya.module.cp.event.chair.CpChairPositionEvent as ChairCoordinateEvent
import com.talrelin.miya.module.cp.event.PublishEvents.BooleanEvent as PermissionResultEvent
import com.talrelin.miya.module.cp.event.PublishEvents.PublishResultEvent
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.log.Logger
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

class CPService : AbsXService(), ICPService, PushListener {
    companion object {
        private const val TAG = "CPService"
        private const val REQUEST_READ_WRITE_PERMISSION = 240
    }

    private var cpManager: ICPDatingManager? = null
    private var cpSession: ICPDatingSession? = null

    /**
     * Maps resource id to a URL (type 1) or a downloaded local path (type 2). It is written by
     * updateResourceList and SceneDownloadCallback.
     */
    var mCpScenePathArray = LongSparseArray<String>()
    var mCpSceneResType = LongSparseArray<Int>()

    override fun getCpScenePathArray(): LongSparseArray<String> {
        return mCpScenePathArray
    }

    override fun getCpSceneResType(idx: Long): Int {
        // Ids never registered give 0, so callers can tell "no resource" apart from types 1 and 2.
        return mCpSceneResType[idx] ?: 0
    }

    /**
     * Returns true only when both storage permissions are already held, or below API 23. Otherwise
     * it starts a request and returns false, and the outcome arrives later as a
     * PermissionResultEvent. With no top activity it returns false and requests nothing.
     */
    override fun checkPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionHint = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            var allHasPermission = false
            BaseApp.gStack.getTopActivity()?.run {
                if (EasyPermissions.hasPermissions(this, *permissionHint)) {
                    allHasPermission = true
                } else {
                    this.requestPermissions(permissionHint, REQUEST_READ_WRITE_PERMISSION)
                }
            }
            allHasPermission
        } else {
            true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_READ_WRITE_PERMISSION) {
            // Only the first entry, which belongs to READ_EXTERNAL_STORAGE, decides the posted
            // value. An empty array, as with an interrupted request, posts false.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CoreEventBus.post(PermissionResultEvent(true))
            } else {
                CoreEventBus.post(PermissionResultEvent(false))
            }
        }
    }

    override fun onLogin() {
        super.onLogin()
        resetDatingState()
    }


    override fun onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete()
        Logger.info(TAG, "onHallModeDataLoadComplete ,getBlindDateResConf start")
        // The same resource list can also arrive later through push 900005, which also goes
        // through updateResourceList.
        requestBlindDateResConf()
    }

    private fun requestBlindDateResConf(): Unit {
        val request = BlinddateExt.BlindDateResConfRequest()

        object : ResConfCallback(request) {

            override fun onResponse(response: BlinddateExt.BlindDateResConfResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A null response leaves the current arrays unchanged.
                response?.run {
                    updateResourceList(resLsit.toList())
                }

            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(TAG, "getBlindDateResConf error: errorCode === ${error?.getCode()}, error === ${error?.message}")
            }
        }.execute()
    }

    private fun updateResourceList(list: List<BlinddateExt.BlindDateResItem>?) {
        // Returns before clearing, so an empty or null list keeps the previous entries.
        if (list.isNullOrEmpty()) {
            Logger.info(TAG, "相亲资源 list 为空")
            return
        }

        // After clearing, the arrays hold only the latest config. Downloaded entries are added
        // asynchronously, so right after this call only type 1 items are present.
        mCpScenePathArray.clear()
        mCpSceneResType.clear()

        for (item in list) {
            // Built before the checks so the network-URL test covers the full address. For
            // example, url "scene/a.json" with version 3 gives the base URL followed by
            // "scene/a.json?v=3".
            val url = "${AppConfig.getResBaseUrl()}${item.url}?v=${item.version}"

            // Items with id 0 are skipped.
            if (item.id == 0L) continue
            if (item.url.isNullOrEmpty() || !URLUtil.isNetworkUrl(url)) continue

            if (item.type == 1L) { // type 1 is used by its url directly, other types are downloaded first
                mCpSceneResType.append(item.id, 1)
                // Stores the item's own url, not the versioned address built above.
                mCpScenePathArray.append(item.id, item.url)
            } else {
                // On success, SceneDownloadCallback records the local path with type 2. A failed
                // download leaves no entry for this id.
                DownloadUtils.downloadIfNotExist("blind", url, SceneDownloadCallback(url, item, this))

            }
        }
    }

    override fun onStart(vararg args: ApiRequest?) {
        super.onStart(*args)
        // Manager and session exist only after onStart. Before that, the event handlers below do
        // nothing.
        cpManager = CpDatingManager()
        cpSession = CPDatingSessionImpl()

        val registry = PushRegistry.getInstance()
        // Each command id here has a branch in onPush that treats the message as the class
        // registered for it.
        registry.addPushListener(this, 900001, BlinddateExt.BlindDateVIPPush::class.java)
        registry.addPushListener(this, 900002, BlinddateExt.PublicResultRes::class.java)
        registry.addPushListener(this, 900003, BlinddateExt.BlindDateInfo::class.java)
        registry.addPushListener(this, 900005, BlinddateExt.BlindDateResConfResponse::class.java)
        registry.addPushListener(this, 900006, BlinddateExt.BlindDateSceneInfoPush::class.java)
    }

    override fun getCpDatingManager(): ICPDatingManager {
        // Before onStart this returns a new, unstored instance on every call, so state set on it
        // is not kept.
        return cpManager ?: CpDatingManager()
    }

    override fun getCpDatingSession(): ICPDatingSession {
        return cpSession ?: CPDatingSessionImpl()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun registerChairCoordinate(event: ChairCoordinateEvent?) {
        // Ignored when the event or its coordinate is null. It runs on a background thread, per
        // the subscribe mode.
        event?.let {
            if (it.getCoordinate() != null) {
                cpSession?.registerChairCoordinate(it.getChairIndex(), it.getCoordinate())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishRoomUi(event: LeaveRoomEvent?) {
        // Unlike resetDatingState, this keeps the CP user info.
        cpManager?.reset()
        cpSession?.clearCpSceneInfoAndBannerList()
        cpSession?.clearChairCoordinate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLevelRoom(event: RoomEvent.OnRoomLeave) {
        resetDatingState()
    }

    /**
     * Shared by login, logout and room leave, so the next session starts without the previous
     * scenes, chair coordinates or users.
     */
    private fun resetDatingState() {
        cpManager?.reset()
        cpSession?.clearCpSceneInfoAndBannerList()
        cpSession?.clearChairCoordinate()
        cpSession?.clearCpUserInfo()
    }

    override fun onLogout() {
        super.onLogout()
        resetDatingState()
    }

    override fun getBlindDateInfo() {
        val request = BlinddateExt.BlindDateInfoRequest()

        object : BlindDateInfoCallback(request) {
            override fun onResponse(response: BlinddateExt.BlindDateInfoResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("CPDating", "getBlindDateInfo success response-->%s", response.toString())
                // A null response still stores null info and posts an event carrying null.
                getCpDatingSession().setBlindDateInfo(response?.blindDateInfo)
                CoreEventBus.post(BlindDateInfoEvent(response?.blindDateInfo))
            }

            override fun onError(error: NetError?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info("CPDating", "getBlindDateInfo onError ", error)
            }
        }.execute()
    }

    override fun onPush(type: Int, message: MessageNano?, params: MutableMap<String, String>?) {
        message?.let {
            Logger.debug(TAG, "onPush  cmdId %d %s", type, it.toString())
        }
        when (type) {
            900001 -> {
                // Cast without a type check, as are 900002 and 900003, relying on the class
                // registered for the id in onStart. The 900005 and 900006 branches check with is
                // instead.
                val vipPush = message as BlinddateExt.BlindDateVIPPush

                // Sticky, so a subscriber that registers later still receives the latest VIP push.
                CoreEventBus.postSticky(BlindDateVipEvent(vipPush))
            }
            900002 -> {
                val response = message as BlinddateExt.PublicResultRes
                //响应数据
                cpSession?.updateCpUserInfo(response.players.toList())
                CoreEventBus.post(PublishResultEvent(response))
            }
            900003 -> {
                message as BlinddateExt.BlindDateInfo
                getCpDatingSession().setBlindDateInfo(message)
                CoreEventBus.post(BlindDateInfoEvent(message))

            }
            900005 -> {
                if (message is BlinddateExt.BlindDateResConfResponse) {
                    val items = message.resLsit
                    updateResourceList(items.toList())
                }
            }
            900006 -> {
                if (message is BlinddateExt.BlindDateSceneInfoPush) {

                    Logger.debug(TAG, "收到推送 message message.info.size == %d", message.info.size)
                    Logger.info("DatingSuccessFragment", "推送 message.info[0].result.blindDateId == ${message.info.firstOrNull()?.result?.blindDateId}")
                    cpSession?.addCpSceneInfoAndBannerToList(message.info.toList())
                    // Scene info is added to the session first, then the banner is shown after a
                    // 1000 ms delay.
                    launch(delayMillis = 1000L) {
                        cpManager?.showBlindDataBanner()

                    }
                }
            }
        }
    }


}
