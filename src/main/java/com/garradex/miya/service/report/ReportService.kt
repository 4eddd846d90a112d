/*
 * Sends app analytics to Umeng and a one-time ad activation request to the server. Once started,
 * the service keeps the user service passed to onStart and uses it on login to sign the current
 * profile into Umeng, signing it off again on logout. Event reports pass through reportEntry,
 * which may add a network quality value, into reportValuesEvent, which chooses between plain
 * events and events with attributes. reportAdActive gathers device identifiers into a request,
 * retries on failure with growing delays, and records success in a stored flag so that later calls
 * return at once. reportUserInvite fetches invite data and forwards the match result.
 */
package com.garradex.miya.service.report

import android.content.Context
import com.google.gson.Gson
import com.garradex.miya.service.user.IUserService
import com.vellara.service.protocol.IndexProtocol
import com.vellara.service.protocol.suspends.UAuthReq
import com.talrelin.miya.lib_juliang.JuLiangManager
import com.talrelin.miya.shumei.ShuMeiConfig
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.service.IConnectService
import com.dalvenix.core.log.Logger
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest
import com.dalvenix.core.service.DependOn
import com.dalvenix.core.service.SC
import com.dalvenix.core.service.launch
import com.dalvenix.core.util.ConfigStore
import com.dalvenix.core.util.DeviceInfo
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.statistics.common.DeviceConfig
import app.proto.AdProtos
import app.proto.CommonProtos
import kotlinx.coroutines.delay

@DependOn(IUserService::class)
class ReportService : AbsXService(), IReportService {

    companion object {
        const val TAG = "ReportService"
    }

    //监听登录和登出
    private var mCurrentUserId = 0L
    /**
     * Stays null until onStart runs, and onLogin reads the session only through it, so a login
     * before that finds no user id.
     */
    private var mUserService: IUserService? = null

    override fun onStart(vararg args: ApiRequest) {
        super.onStart(*args)
        // Only the first request is read, cast to the user service named in DependOn; any other
        // type there makes the cast throw ClassCastException.
        mUserService = args[0] as IUserService
    }

    override fun onStartInBackground() {
        super.onStartInBackground()
        initUM()
    }

    private fun initUM() {
        if (CoreValue.isDebugMode) {
            Logger.d(TAG, "UM deviceInfo :  %s", getTestDeviceInfo(CoreValue.application))
        }
    }

    fun getTestDeviceInfo(context: Context?): String? {
        // Returns "device id : mac", or an empty string when context is null; if either call
        // throws, the exception is swallowed and whatever was built so far is returned.
        var device = ""
        try {
            if (context != null) {
                device = "" + DeviceConfig.getDeviceIdForGeneral(context)
                device = "$device : " + DeviceConfig.getMac(context)
            }
        } catch (e: Exception) {
        }
        return device
    }

    override fun onLogin() {
        super.onLogin()
        val userId = mUserService?.userSession?.masterProfile?.id
        // A known id equal to the stored one skips a repeat sign-in, while a null id always signs
        // in again and is stored and sent as 0. For example, logging in twice as 42 signs in once,
        // but a missing profile sends "0" on every login.
        if (userId == null || mCurrentUserId != userId) {
            mCurrentUserId = userId ?: 0L
            MobclickAgent.onProfileSignIn(
                mUserService?.userSession?.let {
                    (it.loginType).toString()
                },
                mCurrentUserId.toString()
            )
        }
    }

    override fun onLogout() {
        super.onLogout()
        Logger.d(TAG, "report onProfileSignOff")
        MobclickAgent.onProfileSignOff()
    }

    override fun reportEntry(entry: ReportEntry?) {
        // Network quality is attached only when the entry asks for it, and then the entry's map
        // takes the same path as direct value reports.
        if (entry != null && entry.isRequireNetQ) {
            val heartBeatService = SC.get(IConnectService::class.java)
            entry.put("netQ", "" + heartBeatService.networkQuality.level)
        }
        reportValuesEvent(entry?.eventId, entry?.entry)
    }

    override fun reportEvent(eventId: String) {
        Logger.d(TAG, "reportEvent:%s", eventId)
        MobclickAgent.onEvent(CoreValue.application, eventId)
    }

    override fun reportValuesEvent(eventId: String?, entry: MutableMap<String, String>?) {
        Logger.d(TAG, "reportEvent:%s:%s", eventId, Gson().toJson(entry))
        // A null or empty map falls through to the plain event at the end, so attributes are never
        // sent empty.
        if (entry != null && !entry.isNullOrEmpty()) {
            MobclickAgent.onEvent(CoreValue.application, eventId, entry)
            return
        }
        MobclickAgent.onEvent(CoreValue.application, eventId)
    }

    override fun reportFirebaseSignIn(firebaseId: String?) {
        Logger.i(TAG, "reportFirebaseSignIn")
    }

    override fun reportAdActive(retryCount: Int) {
        Logger.i(TAG, "retryCount: $retryCount")
        // The flag is written only in onResponse, so after one success every later call returns
        // here before any delay or request.
        if (ConfigStore.getDefault(BaseApp.getContext()).getBoolean("statis_active_reported", false)) {
            return
        }
        launch {
            // retries wait a little longer each time; unknown counts are ignored
            when (retryCount) {
                // 0 is the first try and 999 also runs with no wait; counts 1 and 2 come from the
                // retry in onError below.
                0, 999 -> {
                }
                2 -> delay(500)
                1 -> delay(300)
                else -> return@launch
            }
            val guestReq = AdProtos.GetAdActiveReq()
            val adChannel = JuLiangManager.getChannel(BaseApp.getContext())
            val channelId = CoreValue.channel
            val oaid = DeviceInfo.getOaId(BaseApp.getApplication())
            val miyaId = DeviceInfo.getMiyaDeviceId(BaseApp.getApplication())
            val imei = ReportDeviceUtil.getOriginIMEI()
            val mac = DeviceInfo.getMacAddress(BaseApp.getApplication())
            val ua = DeviceInfo.getUa(BaseApp.getApplication())
            Logger.i(
                TAG,
                "adChannel:" + adChannel +
                        ",channelId:" + channelId +
                        ",adDeviceId:" + oaid +
                        ",deviceId:" + miyaId +
                        ",imei:" + imei +
                        ",mac:" + mac +
                        ",ua:" + ua
            )
            // Each field falls back to an empty string when its source returns null.
            guestReq.adChannel = adChannel ?: ""
            guestReq.channelId = channelId ?: ""
            guestReq.adDeviceId = oaid ?: ""
            guestReq.deviceId = miyaId ?: ""
            guestReq.imei = imei ?: ""
            guestReq.mac = mac ?: ""
            guestReq.ua = ua ?: ""
            // This is the same OAID as adDeviceId, read a second time into its own field.
            guestReq.oaid = DeviceInfo.getOaId(BaseApp.getApplication()) ?: ""
            guestReq.androidId = ReportDeviceUtil.getAndroidId() ?: ""

            // 数美设备号
            val ca = CommonProtos.ShumeiDeviceInfo()
            ca.deviceId = ShuMeiConfig.getDeviceId()
            guestReq.shumeiDevice = ca
            Logger.i(
                TAG,
                "设备信息：deviceId：${guestReq.deviceId} imei：${guestReq.imei} mac：${guestReq.mac} " +
                        "adDeviceId:${guestReq.adDeviceId} UA:${guestReq.ua} 数美 deviceId${ca.deviceId}"
            )
            object : IndexProtocol.GetAdActive(guestReq) {
                override fun onResponse(response: AdProtos.GetAdActiveRes, isLastWrite: Boolean) {
                    super.onResponse(response, isLastWrite)
                    ConfigStore.getDefault(BaseApp.getContext()).putBoolean("statis_active_reported", true)
                    Logger.d(TAG, "reportAdActive successful androidId: %s", guestReq.deviceId)
                }

                override fun onError(error: NetError, isLast: Boolean) {
                    super.onError(error, isLast)
                    // A failed try at 0 calls again with 1 after 300 ms, then with 2 after 500 ms;
                    // a failure at 2 or 999 stops, so a chain that starts at 0 makes at most three
                    // requests.
                    if (retryCount < 2) {
                        reportAdActive(retryCount + 1)
                    }
                    Logger.e(TAG, "reportAdActive failure: %s", error.message)
                }
            }.execute()
        }
    }

    override fun reportUserInvite() {
        launch {
            val result = UAuthReq.getUserInvite()
            // Both the success flag and a non-null result are required before res is dereferenced;
            // otherwise the message and code are logged.
            if (result.isSuccess && result.res != null) {
                Report.onMatchResInRoomClick(result.res!!.matchRes)
            } else {
                Logger.d("getUserInvite" + result.msg + result.code)
            }
        }
    }
}
