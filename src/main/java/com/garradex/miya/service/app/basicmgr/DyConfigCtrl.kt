/*
 * Holds dynamic configuration per group in an in-memory map and answers typed lookups from it. A
 * network query, started directly or by a push with command 101029, fills the map with the
 * response and also writes that response to ConfigStore. readFromFile can restore the stored bytes
 * without replacing a group that is already present. The class also requests an app icon id and
 * has helpers that switch manifest components on or off.
 */
package com.garradex.miya.service.app.basicmgr

import android.content.ComponentName
import android.content.pm.PackageManager
import android.text.TextUtils

import push.proto.ConfigPush.DyConfigPush

import com.google.protobuf.nano.MessageNano
import com.garradex.miya.service.user.IUserService
import com.fenlario.jdnuwa.UpgradeExtObjRequest
import com.vellara.service.protocol.UserProtocol
import com.talrelin.miya.config.AppConfig
import com.dalvenix.core.CoreValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.PushListener
import com.dalvenix.core.connect.PushRegistry
import com.dalvenix.core.log.Logger
import com.dalvenix.core.rpc.error.NetError
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.ConfigStore

import app.proto.PushProto.DyConfig
import app.proto.PushProto.DyConfigReq

import icon.proto.AppIconProto.AppIconReq
import icon.proto.AppIconProto.AppIconResp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DyConfigCtrl : IDyConfigCtrl, PushListener {

    private val packageManager: PackageManager

    /**
     * Keyed by DyConfig.group; a later response for the same group replaces the earlier entry, and
     * the typed getters read only from here.
     */
    val configMap = HashMap<String, DyConfig>()

    init {
        // The same command number is checked again in onPush, so a push arriving under any other
        // command is ignored there.
        PushRegistry.getInstance().addPushListener(this, 101029, DyConfigPush::class.java)
        packageManager = BaseApp.getApplication().packageManager
    }


    /**
     * Every group is written under the single KEY_CONFIG entry, so storing one group's config
     * overwrites whatever another group stored earlier, and at most one group can be restored.
     */
    private fun writeToFile(dyConfig: DyConfig) {
        ConfigStore.getDefault(CoreValue.context)
            .putBytes(KEY_CONFIG, MessageNano.toByteArray(dyConfig))
    }

    private fun readFromFile() {
        GlobalScope.launch(Dispatchers.Main) {
            // The read and parse run on the IO dispatcher, and the result is written into
            // configMap from there; the Deferred from async is never awaited.
            async(Dispatchers.IO) {

                // This literal has the same value as KEY_CONFIG, so it reads back what writeToFile
                // stores.
                val configBytes =
                    ConfigStore.getDefault(CoreValue.context).getBytes("mm_dynamic_config")

                if (configBytes == null || configBytes.isEmpty()) {
                    Logger.i(TAG, "queryDyConfig configBytes null")
                } else {
                    var dyConfig: DyConfig? = DyConfig()
                    // Parses the stored bytes into the fresh instance; stored bytes that cannot be
                    // parsed throw from inside the coroutine.
                    dyConfig = MessageNano.mergeFrom(dyConfig, configBytes)
                    // a pushed or queried config takes precedence over the cached one
                    if (dyConfig != null && configMap[dyConfig.group] == null) {
                        configMap[dyConfig.group] = dyConfig
                    }
                }
            }
        }
    }

    /**
     * Sends the request and returns at once; the map and the stored copy change only later, in
     * onResponse.
     */
    override fun queryConfig(group: String) {
        Logger.i(TAG, "queryDyConfig start")
        val protocol =
            object : UserProtocol.DynConfProtocol(DyConfigReq().apply { this.group = group }) {

                // A non-empty short host from AppConfig replaces the protocol's default URL.
                override fun getUrl(): String {
                    if (TextUtils.isEmpty(AppConfig.getPubShortHost())) {
                        return super.getUrl()
                    }
                    return AppConfig.getPubShortHost()
                }

                // Adds the signed-in user's charm and wealth levels as headers, taken from the
                // master profile on each request.
                override fun getHeaders(): MutableMap<String, String> {
                    val protoHeaders = super.getHeaders()
                    protoHeaders["charm_level"] =
                        ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.charmLevel.toString()
                    protoHeaders["wealth_level"] =
                        ServiceLocator2.get(IUserService::class.java).userSession.masterProfile.wealthLevel.toString()
                    return protoHeaders
                }

                override fun onResponse(response: DyConfig, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.i(TAG, "queryDyConfig onResponse")
                    Logger.w(TAG, "queryDyConfig onResponse:%s", response.toString())
                    // Updates the map first, then persists the same message, so a later
                    // readFromFile finds this group already present and keeps it.
                    configMap[response.group] = response
                    writeToFile(response)
                }

                override fun onError(error: NetError, isRetry: Boolean) {
                    super.onError(error, isRetry)
                    Logger.e(TAG, "queryDyConfig onError", error)
                }
            }
        protocol.execute()
    }

    /**
     * Scans boolConfigs in order and returns the first matching key; an unknown group, a null key
     * or no match gives false. For example, entries ("a", true) and ("a", false) give true.
     */
    override fun getConfigBool(group: String, key: String?): Boolean {
        val dyConfig = configMap[group]

        if (dyConfig == null || key == null) {
            return false
        }

        for (item in dyConfig.boolConfigs) {
            if (key == item.key) {
                return item.value
            }
        }
        return false
    }

    /**
     * Same lookup as getConfigBool over intConfigs, with 0L as the default, so a stored 0 and a
     * missing key give the same result.
     */
    override fun getConfigInt(group: String, key: String?): Long {
        val dyConfig = configMap[group]

        if (dyConfig == null || key == null) {
            return 0L
        }
        for (item in dyConfig.intConfigs) {
            if (key == item.key) {
                return item.value
            }
        }
        return 0L
    }

    /**
     * Same lookup over strConfigs; a missing group or key returns an empty string.
     */
    override fun getConfigStr(group: String, key: String?): String {
        val dyConfig = configMap[group]

        if (dyConfig == null || key == null) {
            return ""
        }
        for (item in dyConfig.strConfigs) {
            if (key == item.key) {
                return item.value
            }
        }
        return ""
    }

    /**
     * A push carries only a group name, so the handler fetches that group's full config again
     * instead of reading values from the push.
     */
    override fun onPush(cmd: Int, message: MessageNano?, extras: MutableMap<String, String>?) {
        message?.let { Logger.i(TAG, message::class.java.name) }

        if (cmd == 101029 && message != null && message is DyConfigPush) {
            Logger.i(TAG, "receive push and queryConfig(${message.group})")
            queryConfig(message.group)
        }
    }

    /**
     * Sends the current version name with platform 1; a null response hands null on to
     * changeAppIcon.
     */
    override fun getAppIconConf() {
        val req = AppIconReq().apply {
            versionName = CoreValue.getVersionName()
            platform = 1
        }

        object : UpgradeExtObjRequest.AppIconConfRequest(req) {
            override fun onResponse(response: AppIconResp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.d(TAG, "AppIconConfReq  success=== ${response?.iconId}")
                changeAppIcon(response?.iconId)
            }

            override fun onError(error: NetError?, isRetry: Boolean) {
                super.onError(error, isRetry)
                Logger.e(TAG, "AppIconConfReq  error=== ${error?.message}")

            }

        }.execute()
    }

    private fun changeAppIcon(appIconId: Long?) {
    }

    /**
     * Reads the current state first and skips the write when it is already enabled; a component in
     * the default state is still set to enabled explicitly. DONT_KILL_APP keeps the app process
     * running.
     */
    private fun enableComponent(name: ComponentName) {
        val state = packageManager.getComponentEnabledSetting(name)
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return
        }
        packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    /**
     * Mirrors enableComponent: it returns early when the component is already disabled and
     * otherwise disables it without killing the app.
     */
    private fun disableComponent(name: ComponentName) {
        val state = packageManager.getComponentEnabledSetting(name)
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return
        }
        packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    companion object {
        private const val TAG = "DyConfigCtrl"
        private const val KEY_CONFIG = "mm_dynamic_config"
    }
}
